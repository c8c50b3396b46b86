package com.velvenex.testing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** What a person would see: the visible texts of a screen, and a PNG of it. */
public final class Screens {
  private Screens() {}

  public static List<String> visibleTexts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }
  }

  /** The first view of the type in the view's tree, or null. */
  public static <T> T find(View view, Class<T> type) {
    return type.cast(find(view, type::isInstance));
  }

  /** The first view in the view's tree that matches, or null. */
  public static View find(View view, Predicate<View> match) {
    if (match.test(view)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), match);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The first TextView in the view's tree showing exactly the text, or null. */
  public static View withText(View view, String text) {
    return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
  }

  /** Prints the visible texts and writes target/NAME.png. */
  public static void show(Activity activity, String name) throws IOException {
    View root = activity.getWindow().getDecorView();
    System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
    for (String text : visibleTexts(root)) System.out.println("  " + text);
    int width = root.getWidth() > 0 ? root.getWidth() : 480;
    int height = root.getHeight() > 0 ? root.getHeight() : 800;
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target", name + ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  -> " + file.getPath());
  }
}
