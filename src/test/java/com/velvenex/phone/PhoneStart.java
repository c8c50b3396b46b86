package com.velvenex.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.navigation.fragment.NavHostFragment;
import com.velvenex.R;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.splash.SplashActivity;
import com.velvenex.testing.Backend;
import org.robolectric.Robolectric;

/** The phone start as a person does it: the splash form, then the main screen it opens. */
public final class PhoneStart {
  private PhoneStart() {}

  /** Starts SplashActivity and sends the LoginView form with the given credentials. */
  public static SplashActivity submitLogin(String user, String password) {
    Backend.server();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    ((EditText) splash.findViewById(R.id.usuarioEditText)).setText(user);
    ((EditText) splash.findViewById(R.id.passwordEditText)).setText(password);
    splash.findViewById(R.id.buttonTexView).performClick();
    return splash;
  }

  /** Waits for the activity to start the next one and returns its intent. */
  public static Intent nextStarted(Activity activity) {
    Intent[] next = new Intent[1];
    Backend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return next[0];
  }

  /** Logs in through the splash and starts the MainMobileActivity it asks for. */
  public static MainMobileActivity loggedIn(String user, String password) {
    Intent main = nextStarted(submitLogin(user, password));
    return Robolectric.buildActivity(MainMobileActivity.class, main).setup().get();
  }

  /** Waits until the home fragment in the nav host has added its rows. */
  public static void waitForHome(MainMobileActivity activity) {
    Backend.waitFor(() -> {
      NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
      android.view.View view = host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
      android.view.ViewGroup rows = view == null ? null : view.findViewById(R.id.principalLinealLayout);
      return rows != null && rows.getChildCount() > 0;
    });
    Backend.waitFor(() -> true);
  }
}
