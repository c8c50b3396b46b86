/*
 * Robolectric tests for VideoFullscreenActivity and VideoLiveActivity, run with the Cast shadows
 * so both screens can be created. Each test signs in through Backend, then opens the screen the
 * way the app does: it calls Application.goToVideoActivity or goToVideoLiveActivity from a plain
 * AppCompatActivity, takes the Intent Robolectric recorded and builds the target activity from it.
 * Results that arrive asynchronously are awaited with Backend.waitFor before the asserts run.
 * report and the detallesVideoMobile call go to RestRepository directly, to set or read a watched
 * position on the server. listeners walks a YouTube player view's fields by reflection to reach
 * the app's registered listeners. The live tests use it to call onReady themselves and to count
 * how many listeners were added.
 */
package com.velvenex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import com.velvenex.R;
import com.velvenex.helpers.rest.RestConstants;
import com.velvenex.testing.Screens;
import androidx.appcompat.app.AppCompatActivity;
import com.velvenex.Application;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvenex.entities.isquad.LoginResponse;
import com.velvenex.entities.isquad.Video;
import com.velvenex.helpers.rest.RestApiCallback;
import com.velvenex.helpers.rest.RestRepository;
import com.velvenex.module.videoFullScreen.VideoFullscreenActivity;
import com.velvenex.testing.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** M8: the phone video player opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {ShadowCast.Context_.class, ShadowCast.Sessions.class, ShadowCast.Buttons.class})
public class VideoFullscreenActivityTest {

  /** Starts the activity through Application.goToVideoActivity from a plain activity. */
  static ActivityController<VideoFullscreenActivity> open(String id) throws Exception {
    // Resolves the id to the server's Video, then opens it through the overload below.
    return open(Backend.video(id));
  }

  static ActivityController<VideoFullscreenActivity> open(Video video) {
    // A real, set-up activity is needed as the caller, because goToVideoActivity starts the player
    // from it; Robolectric records that start instead of launching anything.
    Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Application.Companion.goToVideoActivity(video, from);
    // Pops the recorded Intent; it is null if goToVideoActivity started nothing, and buildActivity
    // would then get no extras to read.
    Intent started = shadowOf(from).getNextStartedActivity();
    // setup drives the activity through create, start and resume, as a real launch does.
    ActivityController<VideoFullscreenActivity> c = Robolectric.buildActivity(VideoFullscreenActivity.class, started).setup();
    // Drains the main looper so work the activity posted during setup runs before the test looks
    // at the player.
    shadowOf(Looper.getMainLooper()).idle();
    return c;
  }

  static void report(LoginResponse user, String id, String ms) {
    // A one-element array, because the anonymous callback can capture only effectively final
    // locals but must still report success.
    boolean[] done = {false};
    // The position goes to minutosVistos as a string of milliseconds, e.g. "42000" for 42 s.
    RestRepository.Companion.getInstance().minutosVistos(user.getToken(), id, ms, new RestApiCallback<com.velvenex.entities.RestBaseObject>() {
      @Override public void onSuccess(com.velvenex.entities.RestBaseObject r) { done[0] = true; }
      // Any failure is turned into an assertion error, so a rejected report fails the test instead
      // of timing out.
      @Override public void onFailure(Throwable t) { throw new AssertionError(t); }
    });
    // Returns only after onSuccess has set done[0].
    Backend.waitFor(() -> done[0]);
  }

  @Test
  public void freeVideoHandsItsStreamUrlAndResumePositionToThePlayer() throws Exception {
    LoginResponse user = Backend.signIn("demo", "demo123");
    // The position is stored before the player opens, so the activity's own details request
    // already gets 42000 back.
    report(user, "101", "42000");
    VideoFullscreenActivity a = open("101").get();
    // The player and its media item are created asynchronously, so both are awaited before they
    // are read.
    Backend.waitFor(() -> a.getPlayer() != null && a.getPlayer().getCurrentMediaItem() != null);
    // Checks both the file the URL names and that the player was given exactly that URL as its
    // media item's URI.
    assertTrue(a.getUrlReproduccion(), a.getUrlReproduccion().endsWith("/media/video101.mp4")); assertEquals(a.getUrlReproduccion(),
        a.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    // The 42000 ms reported above must become the player's starting position.
    assertEquals(42000L, a.getPlayer().getCurrentPosition());
  }

  @Test
  public void aVideoWithAnEmptyYoutubeIdPlaysTheServersStream() {
    Backend.signIn("demo", "demo123");
    Gson gson = new Gson();
    // Round-trips the server's Video through Gson JSON to change a single field, so
    // "idVideoYoutube" must match the field's serialized name.
    JsonObject data = gson.toJsonTree(Backend.video("101")).getAsJsonObject();
    // An empty id, not a missing one; the test expects the server's MP4 stream to play.
    data.addProperty("idVideoYoutube", "");
    VideoFullscreenActivity a = open(gson.fromJson(data, Video.class)).get();
    Backend.waitFor(() -> a.getPlayer() != null && a.getPlayer().getCurrentMediaItem() != null);
    assertTrue(a.getUrlReproduccion(), a.getUrlReproduccion().endsWith("/media/video101.mp4"));
  }

  @Test
  public void backWithoutPictureInPictureLeavesThePlayer() throws Exception {
    Backend.signIn("demo", "demo123");
    VideoFullscreenActivity a = open("101").get();
    // The activity gets the back press first; the shadow's picture-in-picture flag is then forced
    // false before the looper runs.
    a.onBackPressed();
    // The window did not go into picture-in-picture (it is disabled for the app).
    ReflectionHelpers.setField(shadowOf(a), "isInPictureInPictureMode", false);
    // Advances the main looper clock by 100 ms, so work posted with a delay up to that runs before
    // the check.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    assertTrue(a.isFinishing());
  }

  @Test
  public void premiumVideoForAFreeUserShowsTheUpgradeDialogAndPlaysNothing() throws Exception {
    Backend.signIn("demo", "demo123");
    VideoFullscreenActivity a = open("104").get();
    // The dialog title is read from resources, so the check follows the app's own text in any
    // locale.
    String title = a.getString(R.string.mejorar_suscripcion);
    // Waits for a shown dialog whose visible texts include the upgrade title.
    Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
    // With the upgrade dialog up, the player holds no media item and the stream URL stays empty.
    assertNull(a.getPlayer().getCurrentMediaItem());
    assertEquals("", a.getUrlReproduccion());
  }
  @Test
  public void likeTwiceTogglesTheCountAndTint() throws Exception {
    Backend.signIn("demo", "demo123");
    VideoFullscreenActivity a = open("101").get();
    TextView count = a.findViewById(R.id.likeTextView);
    ImageView icon = a.findViewById(R.id.likeImageView);
    // The count reads "-" until the server's value arrives; parsing it earlier would throw
    // NumberFormatException.
    Backend.waitFor(() -> !count.getText().toString().equals("-"));
    int before = Integer.parseInt(count.getText().toString());
    icon.performClick();
    // Waits for any change, then asserts it is exactly one more, e.g. 5 becomes "6", with a green
    // tint.
    Backend.waitFor(() -> !count.getText().toString().equals(String.valueOf(before)));
    assertEquals(String.valueOf(before + 1), count.getText().toString());
    assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
    icon.performClick();
    // A second tap must bring the text back to the original count and the tint back to white.
    Backend.waitFor(() -> count.getText().toString().equals(String.valueOf(before)));
    assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
  }

  @Test
  public void positionIsReportedOnStopAndServedBackByDetallesVideo() throws Exception {
    // The position is stored on the server for this user and read back below with the same token.
    LoginResponse user = Backend.signIn("ana", "ana123");
    ActivityController<VideoFullscreenActivity> c = open("101");
    Backend.waitFor(() -> c.get().getPlayer() != null && c.get().getPlayer().getCurrentMediaItem() != null);
    // Seeks to 77 s; the check below expects the activity to report this position when it stops.
    c.get().getPlayer().seekTo(77000);
    // pause must come before stop, as in a real lifecycle.
    c.pause().stop();
    String[] served = {null};
    // Each retry sends a new details request, because the position reported on stop may reach the
    // server after the first read.
    Backend.waitFor(() -> {
      RestRepository.Companion.getInstance().detallesVideoMobile(user.getToken(), "101", "3101", "0",
          new RestApiCallback<com.velvenex.entities.isquad.DatosVideosResponse>() {
            @Override public void onSuccess(com.velvenex.entities.isquad.DatosVideosResponse r) { served[0] = r.getMilisegundos(); }
            @Override public void onFailure(Throwable t) {}
          });
      // Gives the callback up to 30 waitFor rounds; a failure leaves served[0] null, so the loop
      // runs all 30 and the outer wait tries again.
      for (int i = 0; i < 30 && served[0] == null; i++) Backend.waitFor(() -> true);
      // The server returns the position as a string, so it is compared with "77000", not with a
      // number.
      return "77000".equals(served[0]);
    });
  }

  /** M9: while the floating player is on, a live video is refused with an alert and nothing starts. */
  @Test
  public void liveVideoIsRefusedWhileTheFloatingPlayerIsOn() throws Exception {
    // A caller activity is built as in open, but nothing is expected to start from it here.
    Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // The floating-player flag is global app state, so the finally block always turns it off again
    // for later tests.
    RestConstants.Companion.setInPitMode(true);
    try {
      Application.Companion.goToVideoLiveActivity(Backend.video("121"), from);
      shadowOf(Looper.getMainLooper()).idle();
      // No Intent was recorded: the live screen was not started.
      assertNull(shadowOf(from).getNextStartedActivity());
      assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Vídeo Flotante"));
    } finally {
      RestConstants.Companion.setInPitMode(false);
    }
  }
  /** M9: a live video reaches the YouTube player with its YouTube id (the player's ready call is made here: no WebView JS), and its superchat page loads. */
  @Test
  public void liveVideoLoadsItsYoutubeIdAndTheSuperchat() throws Exception {
    // The user id is kept to build the expected superchat URL at the end.
    String userId = Backend.signIn("demo", "demo123").getId();
    Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Application.Companion.goToVideoLiveActivity(Backend.video("121"), from);
    com.velvenex.module.videoLive.VideoLiveActivity a =
        Robolectric.buildActivity(com.velvenex.module.videoLive.VideoLiveActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    android.view.View playerView = a.findViewById(R.id.youtubePlayerView);
    // Waits until the player view is shown and the app's listener has been registered on it.
    Backend.waitFor(() -> playerView.getVisibility() == android.view.View.VISIBLE && listeners(playerView, 0) != null);
    java.util.List<Object> loaded = new java.util.ArrayList<>();
    // A dynamic proxy implementing YouTubePlayer that records the first argument of every
    // loadVideo call; other calls get a default chosen from their return type.
    Object player = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer.class}, (p, m, args) -> {
          if (m.getName().equals("loadVideo")) loaded.add(args[0]);
          Class<?> t = m.getReturnType();
          return t == boolean.class ? false : t == int.class || t == float.class || t == long.class ? 0 : null;
        });
    // Iterates over a copy, so a listener that adds or removes listeners during onReady does not
    // break the loop.
    for (Object l : new java.util.ArrayList<>(listeners(playerView, 0))) {
      ((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener) l)
          .onReady((com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) player);
    }
    // The message prints every id loaded, to show what arrived instead if the check fails.
    assertTrue(loaded.toString(), loaded.contains("stubLive121"));
    // The superchat page must be the one ConstantsHelper builds from this user id and video "121".
    assertEquals(com.velvenex.helpers.ConstantsHelper.Companion.getUrlSuperChatDirectos(userId, "121"),
        shadowOf((android.webkit.WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
  }

  /** M9: back from the background the live player plays on, with its listeners added once. */
  @Test
  public void livePlayerIsKeptWhenTheAppComesBackFromTheBackground() throws Exception {
    Backend.signIn("demo", "demo123");
    Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Application.Companion.goToVideoLiveActivity(Backend.video("121"), from);
    ActivityController<com.velvenex.module.videoLive.VideoLiveActivity> c =
        Robolectric.buildActivity(com.velvenex.module.videoLive.VideoLiveActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    android.view.View playerView = c.get().findViewById(R.id.youtubePlayerView);
    Backend.waitFor(() -> listeners(playerView, 0) != null);
    // The web page inside the player view is kept before pause, so the destroy check below is made
    // on that same instance.
    android.webkit.WebView playerPage = Screens.find(playerView, android.webkit.WebView.class);

    // Pausing and resuming the controller stands for the app going to the background and coming
    // back.
    c.pause().resume();
    // Waits until the latest dialog is no longer showing before the checks.
    Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    // The player's page must survive the pause and resume; a destroyed page would mean the player
    // was rebuilt.
    assertFalse(shadowOf(playerPage).wasDestroyCalled());
    // Only the app's own listeners are counted, since library listeners sit in the same
    // collection; two would mean resume registered them again.
    assertEquals(1, listeners(playerView, 0).stream().filter(l -> l.getClass().getName().startsWith("com.velvenex")).count());
  }

  /** The YouTube player listeners the view holds, found by walking its fields. */
  static java.util.Collection<?> listeners(Object o, int depth) {
    // Gives up on a null object or past five levels of nesting, so cyclic references in the
    // library's objects cannot recurse without end.
    if (o == null || depth > 5) return null;
    // Walks up the class chain but stops at android.* classes and Object, so only library and app
    // fields are searched.
    for (Class<?> c = o.getClass(); c != null && !c.getName().startsWith("android.") && c != Object.class; c = c.getSuperclass()) {
      for (java.lang.reflect.Field f : c.getDeclaredFields()) {
        // Static fields do not belong to this view, and primitives cannot hold listeners.
        if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) continue;
        f.setAccessible(true);
        Object v;
        // A field that still cannot be read is skipped instead of failing the search.
        try { v = f.get(o); } catch (IllegalAccessException e) { continue; }
        // A collection matches only if it holds an AbstractYouTubePlayerListener from a
        // com.velvenex class; the collection itself is returned, not a copy.
        if (v instanceof java.util.Collection) {
          for (Object e : (java.util.Collection<?>) v) {
            if (e instanceof com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
                && e.getClass().getName().startsWith("com.velvenex")) return (java.util.Collection<?>) v;
          }
        } else if (v != null && v.getClass().getName().startsWith("com.pierfrancescosoffritti")) {
          // Otherwise the search goes down only into objects from the YouTube player library, one
          // level deeper.
          java.util.Collection<?> r = listeners(v, depth + 1);
          if (r != null) return r;
        }
      }
    }
    // No collection in this object or below it holds an app listener.
    return null;
  }
}
