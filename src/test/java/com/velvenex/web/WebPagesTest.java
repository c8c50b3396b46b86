/*
 * Robolectric tests for the web screens of the phone app, run against the server Backend signs in
 * to. Each test signs in, starts MainMobileActivity through Phone.start and reaches its screen the
 * way the app does. It navigates with the argument keys the fragment reads, taps a drawer entry by
 * its text, returns a scan result, or clicks the drawer header. The URL a WebView received is read
 * from Robolectric's ShadowWebView, and expected URLs are built with ConstantsHelper. Counts and
 * menu data that arrive asynchronously are awaited with Backend.waitFor.
 */
package com.velvenex.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.navigation.Navigation;
import com.google.gson.Gson;
import com.velvenex.R;
import com.velvenex.entities.isquad.LoginResponse;
import com.velvenex.entities.isquad.Video;
import com.velvenex.entities.ispot.ISpotClientDataMenuItem;
import com.velvenex.entities.ispot.ISpotClientDataResponse;
import com.velvenex.helpers.ConstantsHelper;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.helpers.rest.RestApiCallback;
import com.velvenex.helpers.rest.RestRepository;
import com.velvenex.module.fullwebview.FullWebViewFragment;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.webview.WebViewFragment;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.velvenex.testing.Backend;
import com.velvenex.testing.Screens;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** M10, M11, M16, M19: the web pages the phone opens, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp") // a drawer tall enough to show every entry
public class WebPagesTest {

  /**
   * Returns the URL last passed to loadUrl on that WebView; it is null if nothing was loaded.
   */
  private static String loaded(WebView webView) {
    return shadowOf(webView).getLastLoadedUrl();
  }

  /** M10: a live-subchannel video opens the web view as the section screen does; its like toggles. */
  @Test
  public void webViewLoadsItsUrlAndTheLikeToggles() throws Exception {
    LoginResponse user = Backend.signIn("demo", "demo123");
    MainMobileActivity activity = Phone.start().get();
    Video video = Backend.video("122");
    // The expected URL is built from the same user and video ids that are given to the fragment
    // below.
    String url = ConstantsHelper.Companion.getUrlSuperChatDirectos(user.getId(), video.getIdVideo());
    // These keys and value types must match what WebViewFragment reads from its arguments.
    Bundle args = new Bundle();
    args.putString("urlWebView", url);
    args.putString("idVideoYoutube", video.getIdVideoYoutube());
    args.putSerializable("video", video);
    Navigation.findNavController(activity, R.id.contentFragment).navigate(R.id.webViewFragment, args);
    // Lets the navigation commit, so Phone.shown finds the new fragment.
    Phone.idle();
    WebViewFragment fragment = (WebViewFragment) Phone.shown(activity);
    assertEquals(url, loaded(fragment.requireView().findViewById(R.id.webView)));
    // Besides matching ConstantsHelper, the page must be requested over HTTPS.
    assertTrue(url, url.startsWith("https://"));

    TextView likes = fragment.requireView().findViewById(R.id.likeTextView);
    ImageView like = fragment.requireView().findViewById(R.id.likeImageView);
    // Waits until the text is all digits, i.e. the server's count has replaced the placeholder, so
    // parseInt cannot fail.
    Backend.waitFor(() -> likes.getText().toString().matches("\\d+"));
    int before = Integer.parseInt(likes.getText().toString());
    like.performClick();
    // Waits for exactly one more, e.g. 12 to "13", not just any change.
    Backend.waitFor(() -> likes.getText().toString().equals(String.valueOf(before + 1)));
    assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), like.getColorFilter());
    like.performClick();
    Backend.waitFor(() -> likes.getText().toString().equals(String.valueOf(before)));
    assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), like.getColorFilter());
  }

  /** M10: back from the background the video plays on in its player, full screen hides the toolbar, and a page that fails to load says so. */
  @Test
  public void webViewKeepsItsPlayerAfterTheBackgroundAndAFailedPageShowsTheError() {
    Backend.signIn("demo", "demo123");
    ActivityController<MainMobileActivity> controller = Phone.start();
    MainMobileActivity activity = controller.get();
    Video video = Backend.video("122");
    Bundle args = new Bundle();
    // A fixed page URL; the failing request below names the same address.
    args.putString("urlWebView", "https://tv-portal.example/");
    args.putString("idVideoYoutube", video.getIdVideoYoutube());
    args.putSerializable("video", video);
    Navigation.findNavController(activity, R.id.contentFragment).navigate(R.id.webViewFragment, args);
    Phone.idle();
    WebViewFragment fragment = (WebViewFragment) Phone.shown(activity);
    YouTubePlayerView player = fragment.requireView().findViewById(R.id.youtubePlayerView);
    // The player's inner WebView is kept now, so the destroy check after resume is made on that
    // same instance.
    WebView playerPage = Screens.find(player, WebView.class);

    // Pause and resume stand for the app going to the background and returning.
    controller.pause().resume();
    Phone.idle();
    assertFalse(shadowOf(playerPage).wasDestroyCalled());
    // Entering full screen must hide the activity's toolbar.
    player.enterFullScreen();
    assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());

    WebView page = fragment.requireView().findViewById(R.id.webView);
    // A hand-made request for the page itself, marked as the main frame and not a redirect, with
    // no headers.
    WebResourceRequest request = new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse("https://tv-portal.example/"); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
    };
    WebResourceError error = new WebResourceError() {
      // A host lookup failure, with the matching network error text.
      @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
      @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };
    // The fragment's WebViewClient is called directly, because Robolectric's WebView does not
    // fetch pages and so cannot fail on its own.
    shadowOf(page).getWebViewClient().onReceivedError(page, request, error);
    Phone.idle();
    // The error dialog's text is compared with the resource string, so the check holds in any
    // locale.
    assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .contains(activity.getString(R.string.error_webview)));
  }

  /** M11: the server's menu, stored at login as the splash does, gives a drawer entry opening its page. */
  @Test
  public void serverMenuEntryOpensItsPage() {
    Backend.signIn("demo", "demo123");
    // One-element holder the callback fills, since the anonymous class can capture only
    // effectively final locals.
    ISpotClientDataResponse[] data = new ISpotClientDataResponse[1];
    RestRepository.Companion.getInstance().clientData(new RestApiCallback<ISpotClientDataResponse>() {
      @Override public void onSuccess(ISpotClientDataResponse response) { data[0] = response; }
      @Override public void onFailure(Throwable throwable) { throw new AssertionError(throwable); }
    });
    Backend.waitFor(() -> data[0] != null);
    Context context = RuntimeEnvironment.getApplication();
    // The menu must be saved as JSON under "menuItems" before Phone.start, because the drawer is
    // built while the activity is created.
    PrefsKt.getPrefs(context).edit().putString("menuItems", new Gson().toJson(data[0].lateralMenuItems())).apply();
    // The first server entry is used; its name is the drawer text tapped and its value the page
    // expected.
    ISpotClientDataMenuItem item = data[0].lateralMenuItems().get(0);

    MainMobileActivity activity = Phone.start().get();
    Phone.tapMenu(activity, item.getName());
    FullWebViewFragment fragment = (FullWebViewFragment) Phone.shown(activity);
    // The entry's value must reach the fragment as "menuUrl" and also be what its WebView loads.
    assertEquals(item.getValue(), fragment.requireArguments().getString("menuUrl"));
    assertEquals(item.getValue(), loaded(fragment.requireView().findViewById(R.id.fullWebView)));
  }

  /** M16: the QR entry starts the scanner; a scanned "idVideo=7" opens the superchat page for video 7 on resume. */
  @Test
  public void scannedVideoOpensItsSuperchat() {
    LoginResponse user = Backend.signIn("demo", "demo123");
    ActivityController<MainMobileActivity> controller = Phone.start();
    MainMobileActivity activity = controller.get();
    Phone.tapMenu(activity, activity.getString(R.string.menu_qr));
    // The scanner was started for a result; its Intent is reused below, so Robolectric matches the
    // result to that request.
    Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
    // The activity is paused before the result arrives and resumed after it, in the order the
    // platform uses.
    controller.pause();
    // The scan text "idVideo=7" is expected to open the superchat page for video "7".
    shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "idVideo=7"));
    controller.resume();
    Phone.idle();
    WebViewFragment fragment = (WebViewFragment) Phone.shown(activity);
    String url = loaded(fragment.requireView().findViewById(R.id.webView));
    assertEquals(ConstantsHelper.Companion.getUrlSuperChat(user.getId(), "7"), url);
    assertTrue(url, url.startsWith("https://"));
  }

  /** M19: the drawer header's option opens the subscription page with the md5 of the user id. */
  @Test
  public void headerOptionOpensSubscriptionPage() throws Exception {
    LoginResponse user = Backend.signIn("demo", "demo123");
    MainMobileActivity activity = Phone.start().get();
    activity.findViewById(R.id.optionImageView).performClick();
    Phone.idle();
    WebViewFragment fragment = (WebViewFragment) Phone.shown(activity);
    // BigInteger(1, digest) reads the 16 bytes as a positive number, and %032x pads it back to 32
    // hex digits, e.g. a hash starting with byte 0x0a keeps its leading "0".
    String md5 = String.format("%032x",
        new BigInteger(1, MessageDigest.getInstance("MD5").digest(user.getId().getBytes())));
    String url = loaded(fragment.requireView().findViewById(R.id.webView));
    // The loaded URL must be exactly ConstantsHelper's user page, and must also contain the hash
    // computed above.
    assertEquals(ConstantsHelper.Companion.getUrlUser(user.getId()), url);
    assertTrue(url, url.contains(md5));
  }
}
