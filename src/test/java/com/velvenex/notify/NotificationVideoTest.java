/*
 * Checks that starting the phone main screen with a pushed video id opens the live player for a
 * live video and the full-screen player for any other. The helper opened signs in, starts the main
 * screen with the push intent and waits for the first activity it starts.
 */
package com.velvenex.notify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.videoFullScreen.VideoFullscreenActivity;
import com.velvenex.module.videoLive.VideoLiveActivity;
import com.velvenex.testing.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** S4: the phone start opened from a push with a video id. */
@RunWith(RobolectricTestRunner.class)
public class NotificationVideoTest {

  private static String opened(Intent push) {
    ShadowActivity started = shadowOf(Phone.signedIn(push));
    // A one-element array lets the lambda hand back the intent it polled, since a lambda cannot
    // assign a local.
    Intent[] next = {null};
    Backend.waitFor(() -> (next[0] = started.getNextStartedActivity()) != null);
    return next[0].getComponent().getClassName();
  }

  @Test
  public void aLiveVideoOpensTheLivePlayerAndANormalOneThePlayer() {
    assertEquals(VideoLiveActivity.class.getName(), opened(new Intent().putExtra("idVideo", "121")));
    // The second id is put as an int extra rather than a string, so this case also covers that
    // extra type.
    assertEquals(VideoFullscreenActivity.class.getName(), opened(new Intent().putExtra("idVideo", 101)));
  }
}
