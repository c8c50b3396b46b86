/*
 * Runs the Application's onCreate again over stored interstitial counters. It checks that the
 * counters are zeroed, that the app registers itself as the companion instance, and that ViewPump
 * is set up so inflated TextViews get the regular font.
 */
package com.velvenex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.velvenex.Application;
import com.velvenex.helpers.PrefsKt;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** S1: the Application's start-up. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

  @Test
  public void startSetsDefaultFontAndResetsInterstitialCounters() {
    Application app = (Application) RuntimeEnvironment.getApplication();
    SharedPreferences prefs = PrefsKt.getPrefs(app);
    // commit() writes synchronously, so the values are in place before onCreate runs.
    prefs.edit().putInt("numInterstitial", 3).putLong("timeLastInterstitial", 1234L).commit();

    app.onCreate();

    // The -1 defaults tell a stored zero apart from a removed key.
    assertEquals(0, prefs.getInt("numInterstitial", -1));
    assertEquals(0L, prefs.getLong("timeLastInterstitial", -1L));
    assertEquals(app, Application.Companion.getInstance());
    LayoutInflater inflater = LayoutInflater.from(ViewPumpContextWrapper.Companion.wrap(app));
    TextView inflated = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, null);
    // The inflater comes from a ViewPump-wrapped context, because only that context routes
    // inflation through ViewPump and its default font.
    assertTrue(shadowOf(inflated.getTypeface()).getFontDescription().getFamilyName().endsWith("fonts/Regular.ttf"));
  }
}
