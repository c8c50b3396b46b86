/*
 * Runs the TV start with native graphics on a landscape television configuration. It prints the
 * stub server's URL and whether the UI mode is television, then captures the login screen and
 * submits the demo credentials. The main activity is then started from the intent the login
 * starts. Once the home rows are filled it captures that screen; each capture is named by the
 * second argument of Screens.show.
 */
package com.velvenex.run;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.widget.EditText;
import androidx.leanback.app.RowsSupportFragment;
import com.velvenex.R;
import com.velvenex.moduleTv.login.LoginActivity;
import com.velvenex.moduleTv.main.MainActivity;
import com.velvenex.testing.Backend;
import com.velvenex.testing.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's TV start command: logs in as demo through the TV login form and shows the home rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowTvApp {

  @Test
  public void show() throws Exception {
    System.out.println("Backend: " + Backend.server().baseUrl());
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
    // Masks the UI mode to its type bits, so the print shows whether the television qualifier from
    // the class config took effect.
    System.out.println("UI mode television: " + ((login.getResources().getConfiguration().uiMode
        & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION));
    Screens.show(login, "tv-login");
    ((EditText) login.findViewById(R.id.textUsuario)).setText("demo");
    ((EditText) login.findViewById(R.id.textPassword)).setText("demo123");
    login.findViewById(R.id.textViewAcceder).performClick();
    // Peeking leaves the intent queued, so the call below still takes it.
    Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
    Intent next = shadowOf(login).getNextStartedActivity();

    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    // The TV main screen's content fragment is a leanback rows fragment; its adapter fills once
    // the REST answers arrive on the main looper.
    RowsSupportFragment rows = (RowsSupportFragment) main.getSupportFragmentManager()
        .findFragmentById(R.id.contentFragment);
    Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().size() > 0);
    Screens.show(main, "tv-home");
  }
}
