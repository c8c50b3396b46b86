/*
 * Checks the section screen across several cases: date-paged loading in pages of 10, a restart
 * from the first page after leaving and returning, and a tap that plays a video full screen. It
 * also covers a tap in the live section that opens a web view on the superchat URL, an empty text
 * for a null description, and a retry dialog when the stored session token is rejected. Each test
 * signs in the demo user first. The two helpers find a section by id across the whole catalogue
 * and open it through the navigation graph.
 */
package com.velvenex.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvenex.R;
import com.velvenex.entities.isquad.Subcanal;
import com.velvenex.entities.isquad.Video;
import com.velvenex.helpers.ConstantsHelper;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.module.canal.recyclerview.adapter.VideoSeccionAdapter;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.seccion.SeccionFragment;
import com.velvenex.module.seccion.SeccionFragmentArgs;
import com.velvenex.module.videoFullScreen.VideoFullscreenActivity;
import com.velvenex.module.webview.WebViewFragment;
import com.velvenex.testing.Backend;
import com.velvenex.testing.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** M6: a section's videos, paged by date; a tap plays the video, or in the live section opens the superchat. */
@RunWith(RobolectricTestRunner.class)
public class SeccionFragmentTest {

  private static Subcanal section(String id) {
    // Flattens the sections of every channel and keeps the first one with a matching id; get()
    // throws if the id is absent, so a wrong id fails the test at once.
    return BrowseScreens.catalogue().getCanales().stream().flatMap(c -> c.getSubcanales().stream())
        .filter(s -> id.equals(s.getIdSubcanal())).findFirst().get();
  }

  private static SeccionFragment open(MainMobileActivity activity, String id) {
    return BrowseScreens.open(activity, R.id.seccionFragment, new SeccionFragmentArgs(section(id)).toBundle());
  }

  @Test
  public void twoPagesOfTheSectionAndATapPlaysTheVideo() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    SeccionFragment fragment = open(activity, "10"); // 12 videos in the stub data
    RecyclerView grid = BrowseScreens.grid(fragment);
    Backend.waitFor(() -> BrowseScreens.count(grid) == 10);
    // Index 9 is the tenth and last video of the first page, and its date is the reference for the
    // paging check.
    String oldestShown = ((VideoSeccionAdapter) grid.getAdapter()).getListVideos().get(9).getFecha();

    BrowseScreens.toBottom(fragment.requireView().findViewById(R.id.seccionNestedScrollView));
    Backend.waitFor(() -> BrowseScreens.count(grid) == 12);
    // After the second page arrives, the fragment still reports the tenth video's date, not the
    // twelfth's.
    assertEquals(oldestShown, fragment.getFechaUltimoVideo());

    // Back on the section, the first page loads again and pages on from it.
    SeccionFragment back = BrowseScreens.awayAndBack(activity);
    RecyclerView again = BrowseScreens.grid(back);
    // Waiting for exactly 10 and then 12 shows that the returned screen restarted from the first
    // page; a screen that kept its old list would already hold 12 and never read 10.
    Backend.waitFor(() -> BrowseScreens.count(again) == 10);
    BrowseScreens.toBottom(back.requireView().findViewById(R.id.seccionNestedScrollView));
    Backend.waitFor(() -> BrowseScreens.count(again) == 12);
    assertEquals(oldestShown, back.getFechaUltimoVideo());

    again.getChildAt(0).performClick();
    assertEquals(VideoFullscreenActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aSectionWithoutDescriptionShowsAnEmptyText() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    Subcanal s = section("10");
    // Copies the section with its description set to null, keeping its id and videos.
    Subcanal bare = new Subcanal(s.getIdSubcanal(), s.getNombreSubCanal(), null, s.getUrlSliderSubcanal(),
        s.getUrlLogoSubcanal(), s.getUrlImagenSubcanal(), s.getVideos());
    SeccionFragment fragment = BrowseScreens.open(activity, R.id.seccionFragment, new SeccionFragmentArgs(bare).toBundle());
    assertEquals("", ((TextView) fragment.requireView().findViewById(R.id.descripcionSeccionTextView)).getText().toString());
  }

  @Test
  public void inTheLiveSectionATapOpensTheSuperchat() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    // The catalogue names the live section by its id, which the helper then looks up.
    String live = BrowseScreens.catalogue().getSubcanalDirecto();
    RecyclerView grid = BrowseScreens.grid(open(activity, live));
    Backend.waitFor(() -> BrowseScreens.count(grid) > 0);

    grid.getChildAt(0).performClick();
    WebViewFragment web = BrowseScreens.shown(activity);
    Video video = (Video) web.requireArguments().getSerializable("video");
    // The expected URL is built from the "id" in the user JSON stored under "datosUsuario" and
    // from the tapped video's id.
    String userId = new Gson().fromJson(PrefsKt.getPrefs(activity).getString("datosUsuario", null), JsonObject.class)
        .get("id").getAsString();
    assertEquals(ConstantsHelper.Companion.getUrlSuperChatDirectos(userId, video.getIdVideo()),
        web.requireArguments().getString("urlWebView"));
  }

  @Test
  public void anErrorAnswerShowsTheRetryDialog() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    SharedPreferences prefs = PrefsKt.getPrefs(activity);
    JsonObject user = new Gson().fromJson(prefs.getString("datosUsuario", null), JsonObject.class);
    // Replacing the token in the stored user JSON makes the section request fail. apply() updates
    // the in-memory preferences at once, so the fragment opened next reads the changed token.
    user.addProperty("token", "expired");
    prefs.edit().putString("datosUsuario", user.toString()).apply();

    open(activity, "10");
    String message = activity.getString(R.string.error_mobile_seccion);
    // The dialog appears only after the failing answer, so the wait polls for a showing dialog
    // that carries the section error text.
    Backend.waitFor(() -> {
      Dialog dialog = ShadowDialog.getLatestDialog();
      return dialog != null && dialog.isShowing()
          && Screens.visibleTexts(dialog.getWindow().getDecorView()).contains(message);
    });
    // The same dialog must also offer the retry label.
    assertTrue(Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .contains(activity.getString(R.string.reintentar)));
  }
}
