package com.velvenex.media;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velvenex.R;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.testing.Backend;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Opens the phone screens of M12–M14 as the app does, and reads the stub server's data to compare. */
final class MediaScreens {
  private MediaScreens() {}

  /** The phone start with the demo user signed in. */
  static MainMobileActivity signedInPhone() {
    Backend.signIn("demo", "demo123");
    MainMobileActivity activity = Robolectric.buildActivity(MainMobileActivity.class).setup().get();
    idle();
    return activity;
  }

  /** Navigates the activity's graph to the destination, as its drawer and toolbar do, and returns the fragment shown. */
  @SuppressWarnings("unchecked")
  static <T extends Fragment> T open(MainMobileActivity activity, int destination, Bundle args) {
    Navigation.findNavController(activity, R.id.contentFragment).navigate(destination, args);
    idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** What a scroll of the view reports to its OnScrollChangeListener. */
  static void scrolled(View view) {
    ReflectionHelpers.callInstanceMethod(View.class, view, "onScrollChanged",
        ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 100),
        ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
  }

  static List<JsonObject> list(String name) {
    List<JsonObject> out = new ArrayList<>();
    JsonArray array = Backend.data().getAsJsonArray(name);
    for (JsonElement e : array) out.add(e.getAsJsonObject());
    return out;
  }

  static String s(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
  }
}
