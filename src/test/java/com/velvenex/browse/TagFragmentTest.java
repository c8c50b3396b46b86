/*
 * Checks the tag screen: its title, date-paged videos in pages of 10, a restart from the first
 * page after leaving and returning, and a tap that starts full-screen playback. It also checks the
 * jump to the splash screen when the stored user is removed while the screen is paused. Each
 * opening passes the first gradient from TvStylingHelper as the background, together with a
 * catalogue tag.
 */
package com.velvenex.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvenex.R;
import com.velvenex.entities.isquad.Tag;
import com.velvenex.helpers.PrefsKt;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.splash.SplashActivity;
import com.velvenex.module.tags.TagFragment;
import com.velvenex.module.tags.TagFragmentArgs;
import com.velvenex.module.videoFullScreen.VideoFullscreenActivity;
import com.velvenex.testing.Backend;
import com.velvenex.tvstyling.helper.TvStylingHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M7: a tag's videos on the tag's background, paged by date. */
@RunWith(RobolectricTestRunner.class)
public class TagFragmentTest {

  @Test
  public void resumingWithNoStoredUserGoesToTheLogin() {
    Backend.signIn("demo", "demo123");
    // Builds its own controller instead of using the shared sign-in helper, because this test has
    // to pause and resume the activity.
    ActivityController<MainMobileActivity> controller = Robolectric.buildActivity(MainMobileActivity.class).setup();
    MainMobileActivity activity = controller.get();
    // The tag list is read only once the catalogue loaded during setup() exists.
    Backend.waitFor(() -> BrowseScreens.catalogue() != null);
    Tag tag = BrowseScreens.catalogue().getTags().get(0);
    BrowseScreens.open(activity, R.id.tagFragment, new TagFragmentArgs(TvStylingHelper.Companion.getInstance().getGradient(0), tag).toBundle());
    controller.pause();
    // The stored user is removed between pause and resume, so the check that runs on resume finds
    // no session.
    PrefsKt.getPrefs(activity).edit().remove("datosUsuario").apply();
    controller.resume();
    // Runs the main-looper work queued by resume before the started activity is read.
    BrowseScreens.idle();
    assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void twoPagesOfTheTagAndATapPlaysTheVideo() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    Tag tag = BrowseScreens.catalogue().getTags().get(0); // "Cultura": 12 videos in the stub data
    int fondo = TvStylingHelper.Companion.getInstance().getGradient(0);
    TagFragment fragment = BrowseScreens.open(activity, R.id.tagFragment, new TagFragmentArgs(fondo, tag).toBundle());

    // The header shows the tag's name taken from the arguments.
    assertEquals(tag.getNombreTag(), ((TextView) fragment.requireView().findViewById(R.id.tagTextView)).getText().toString());
    RecyclerView grid = BrowseScreens.grid(fragment);
    Backend.waitFor(() -> BrowseScreens.count(grid) == 10);
    BrowseScreens.toBottom(fragment.requireView().findViewById(R.id.tagNestedScrollView));
    Backend.waitFor(() -> BrowseScreens.count(grid) == 12);

    // Back on the tag, the first page loads again and pages on from it.
    TagFragment back = BrowseScreens.awayAndBack(activity);
    RecyclerView again = BrowseScreens.grid(back);
    // Reading 10 before 12 again means the returned screen began from the first page instead of
    // keeping the 12 already loaded.
    Backend.waitFor(() -> BrowseScreens.count(again) == 10);
    BrowseScreens.toBottom(back.requireView().findViewById(R.id.tagNestedScrollView));
    Backend.waitFor(() -> BrowseScreens.count(again) == 12);

    again.getChildAt(0).performClick();
    assertEquals(VideoFullscreenActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
