package com.velvenex.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvenex.R;
import com.velvenex.entities.isquad.Tag;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.tags.TagFragment;
import com.velvenex.module.tags.TagFragmentArgs;
import com.velvenex.module.videoFullScreen.VideoFullscreenActivity;
import com.velvenex.testing.Backend;
import com.velvenex.tvstyling.helper.TvStylingHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M7: a tag's videos on the tag's background, paged by date. */
@RunWith(RobolectricTestRunner.class)
public class TagFragmentTest {

  @Test
  public void twoPagesOfTheTagAndATapPlaysTheVideo() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    Tag tag = BrowseScreens.catalogue().getTags().get(0); // "Cultura": 12 videos in the stub data
    int fondo = TvStylingHelper.Companion.getInstance().getGradient(0);
    TagFragment fragment = BrowseScreens.open(activity, R.id.tagFragment, new TagFragmentArgs(fondo, tag).toBundle());

    assertEquals(tag.getNombreTag(), ((TextView) fragment.requireView().findViewById(R.id.tagTextView)).getText().toString());
    RecyclerView grid = BrowseScreens.grid(fragment);
    Backend.waitFor(() -> BrowseScreens.count(grid) == 10);
    BrowseScreens.toBottom(fragment.requireView().findViewById(R.id.tagNestedScrollView));
    Backend.waitFor(() -> BrowseScreens.count(grid) == 12);

    grid.getChildAt(0).performClick();
    assertEquals(VideoFullscreenActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
