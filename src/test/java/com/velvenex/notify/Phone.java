/*
 * Test helpers for the phone main screen: sign in as demo through the backend and start the
 * activity, tap drawer entries by text, and read the latest dialog. Each step that sets off UI
 * work drains the main looper afterwards, so callers see its result.
 */
package com.velvenex.notify;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvenex.R;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.testing.Backend;
import com.velvenex.testing.Screens;
import com.velvenex.tvstyling.entities.Menu;
import com.velvenex.tvstyling.views.MenuLeftView;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The phone start signed in as demo, its drawer entries, and the dialog on top. */
final class Phone {
  private Phone() {}

  /**
   * Signs in first, so the user is already in the prefs when the activity starts with the given
   * intent.
   */
  static MainMobileActivity signedIn(Intent intent) {
    Backend.signIn("demo", "demo123");
    MainMobileActivity activity = Robolectric.buildActivity(MainMobileActivity.class, intent).setup().get();
    idle();
    return activity;
  }

  /** Taps the drawer entry with this text, as the left menu's row does. */
  static void drawer(MainMobileActivity activity, String text) {
    MenuLeftView menu = activity.findViewById(R.id.menuLeftView);
    for (Menu item : menu.getAdapter().getListItemMenu()) {
      if (text.equals(item.getTexto())) {
        // Calls the entry's own click listener with the menu as the source, so no row needs to be
        // laid out.
        item.getOnClickListener().onClick(menu);
        idle();
        return;
      }
    }
    // Fails when no entry has exactly this text.
    throw new AssertionError("no drawer entry " + text);
  }

  static MaterialDialog dialog() {
    idle();
    // Returns whichever dialog was shown last; the cast fails if that is not a MaterialDialog.
    return (MaterialDialog) ShadowDialog.getLatestDialog();
  }

  static List<String> texts(MaterialDialog dialog) {
    return Screens.visibleTexts(dialog.getWindow().getDecorView());
  }

  static void idle() {
    // Runs the tasks already due on the main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
