/*
 * Drives the push service directly with built messages and token callbacks, as the messaging host
 * would. The first test checks that a push with a body posts one notification on the app's
 * channel. Its content intent opens the phone main screen with the video id, title and body as
 * extras, and a second push replaces it. The second test checks that a new token is sent to the
 * stub server and stored in the prefs, and that the same token given again is not sent twice.
 */
package com.velvenex.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.firebase.messaging.RemoteMessage;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.helpers.firebase.FirebaseMessagingService;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.stubserver.StubServer;
import com.velvenex.testing.Backend;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S2, S3: the push service, played as Firebase's host would call it. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingServiceTest {

  @Test
  public void aPushWithABodyPostsANotificationThatOpensThePhoneStartOnTheVideo() {
    FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
    // The message carries notification keys in its data together with the app's own idVideo field.
    service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("gcm.n.e", "1")
        .addData("gcm.n.title", "En directo")
        .addData("gcm.n.body", "Pleno municipal")
        .addData("idVideo", "121")
        .build());

    NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> posted = shadowOf(manager).getAllNotifications();
    assertEquals(1, posted.size());
    assertEquals("com.velvenex.sportcyl.channelId", posted.get(0).getChannelId());
    // Robolectric's PendingIntent shadow returns the intent it wraps, so its target and extras can
    // be checked.
    Intent intent = shadowOf(posted.get(0).contentIntent).getSavedIntent();
    assertEquals(MainMobileActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("121", intent.getStringExtra("idVideo"));
    assertEquals("En directo", intent.getStringExtra("title"));
    assertEquals("Pleno municipal", intent.getStringExtra("body"));

    // A later push replaces the notification, and a tap opens its own video.
    service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("gcm.n.e", "1")
        .addData("gcm.n.body", "Rueda de prensa")
        .addData("idVideo", "122")
        .build());
    posted = shadowOf(manager).getAllNotifications();
    // Still one notification after the second push, so the new one takes the place of the old
    // instead of stacking.
    assertEquals(1, posted.size());
    // The second push has no title key; only its video id is checked.
    assertEquals("122", shadowOf(posted.get(0).contentIntent).getSavedIntent().getStringExtra("idVideo"));
  }

  @Test
  public void aNewTokenIsSentOnceAndStored() throws InterruptedException {
    StubServer server = Backend.server();
    FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
    SharedPreferences prefs = PrefsKt.getPrefs(RuntimeEnvironment.getApplication());
    // No token is stored at the start, so the wait below shows that onNewToken stored it.
    assertNull(prefs.getString("registeredFirebaseToken", null));

    service.onNewToken("token-t10");
    Backend.waitFor(() -> "token-t10".equals(prefs.getString("registeredFirebaseToken", null)));
    // The stub server records each registration, and frequency counts repeats of the same token.
    assertEquals(1, Collections.frequency(server.registeredTokens(), "token-t10"));

    service.onNewToken("token-t10");
    // When nothing is sent there is no event to wait for, so the test sleeps and drains the main
    // looper to give a repeated request time to arrive before counting again.
    Thread.sleep(500);
    Phone.idle();
    assertEquals(1, Collections.frequency(server.registeredTokens(), "token-t10"));
  }
}
