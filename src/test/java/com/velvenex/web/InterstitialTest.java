package com.velvenex.web;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.velvenex.entities.isquad.DatosInicialesResponse;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.helpers.rest.RestConstants;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.main.MainMobileBaseActivity;
import com.velvenex.testing.Backend;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** S6: an interstitial is asked for only while under the catalogue's count and past its minutes gap. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

  /** Whether showInterstitial asks for an ad, given the shown count and the minutes since the last one. */
  private static boolean asks(MainMobileActivity activity, int shown, int minutesAgo) {
    PrefsKt.getPrefs(activity).edit().putInt("numInterstitial", shown)
        .putLong("timeLastInterstitial", Calendar.getInstance().getTimeInMillis() - minutesAgo * 60_000L).apply();
    activity.showInterstitial();
    boolean asked = ReflectionHelpers.getField(activity, "loadInterstitial");
    Phone.idle(); // the stand-in reports no ad, which clears the flag
    return asked;
  }

  @Test
  public void askedOnlyUnderTheCountAndPastTheGap() {
    Backend.signIn("demo", "demo123");
    MainMobileActivity activity = Phone.start().get();
    RestConstants.Companion.setDatosIniciales(
        new Gson().fromJson("{\"numInterstitial\":\"2\",\"timeInterstitial\":\"5\"}", DatosInicialesResponse.class));
    try {
      assertEquals(true, asks(activity, 1, 6));
      assertEquals(false, asks(activity, 2, 6));
      assertEquals(false, asks(activity, 1, 4));
      assertEquals(true, asks(activity, 0, 6));
    } finally {
      RestConstants.Companion.setDatosIniciales(null);
    }
  }
}
