package com.velvenex.tvscreens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.moduleTv.main.MainActivity;
import com.velvenex.testing.Backend;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/** Opens the TV screens of T4–T9 as the app does and reads the stub server's data to compare. */
final class TvScreens {
  private TvScreens() {}

  /** Signs in as demo and loads the home screen, which stores the catalogue and the premium image URL. */
  static MainActivity home() {
    Backend.signIn("demo", "demo123");
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
    Backend.waitFor(() -> PrefsKt.getPrefs(activity).contains("urlPremium"));
    return activity;
  }

  /** Starts the activity the intent names (one the app has just asked for). */
  @SuppressWarnings("unchecked")
  static <T extends FragmentActivity> T open(Intent intent) throws ClassNotFoundException {
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** The next activity the screen asked to start, or null. */
  static Intent started(Activity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(activity).getNextStartedActivity();
  }

  static List<Object> items(ObjectAdapter adapter) {
    List<Object> out = new ArrayList<>();
    for (int i = 0; i < adapter.size(); i++) out.add(adapter.get(i));
    return out;
  }

  static List<Object> items(ListRow row) {
    return items(row.getAdapter());
  }
}
