package com.velvenex.run;

import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.phone.PhoneStart;
import com.velvenex.testing.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's phone start: the stub server, the splash login as demo, and the home screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowPhoneApp {
  @Test
  public void show() throws Exception {
    MainMobileActivity activity = PhoneStart.loggedIn("demo", "demo123");
    PhoneStart.waitForHome(activity);
    Screens.show(activity, "phone-home");
  }
}
