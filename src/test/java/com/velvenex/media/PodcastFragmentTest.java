/*
 * Checks the radio screen's playback and list panel. The first podcast starts playing, the next
 * button moves to the second, and a scroll loads a second page. Playback survives a pause and
 * resume. After returning through the back stack, the list panel opens from its arrow and closes
 * when an item is picked. Expected titles and URLs come from the stub data, sorted newest first by
 * publication date.
 */
package com.velvenex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.velvenex.R;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.podcasts.PodcastFragment;
import com.velvenex.testing.Backend;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** M13: the radio screen (drawer "Radio"). */
@RunWith(RobolectricTestRunner.class)
public class PodcastFragmentTest {

  private static String playing(PodcastFragment fragment) {
    // The player is a private field read by reflection, and the URI of its current media item
    // identifies what is playing.
    ExoPlayer player = ReflectionHelpers.getField(fragment, "player");
    return player.getCurrentMediaItem().localConfiguration.uri.toString();
  }

  @Test
  public void listLoadsFirstPodcastPlaysNextMovesToTheSecondAndPagesByDate() {
    // Dates are compared as strings and the order reversed, so the newest comes first.
    List<JsonObject> newestFirst = MediaScreens.list("podcasts").stream()
        .sorted(Comparator.comparing((JsonObject p) -> MediaScreens.s(p, "fecha_publicacion")).reversed())
        .collect(Collectors.toList());
    MainMobileActivity activity = MediaScreens.signedInPhone();
    Bundle args = new Bundle();
    // With a null "podcast" argument, the test expects the screen to start on the newest podcast.
    args.putSerializable("podcast", null);
    PodcastFragment fragment = MediaScreens.open(activity, R.id.podcastFragment, args);

    RecyclerView list = fragment.requireView().findViewById(R.id.podcastRecyclerView);
    // A page holds up to 10 items, fewer if the stub data is shorter.
    int firstPage = Math.min(10, newestFirst.size());
    Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == firstPage);

    // Everything before "/media/" is dropped from the stub URL, so only the path has to match
    // whatever host the player was given.
    assertTrue(playing(fragment).endsWith(MediaScreens.s(newestFirst.get(0), "url").replaceFirst("^.*/media/", "/media/")));
    assertEquals(MediaScreens.s(newestFirst.get(0), "titulo"),
        ((TextView) fragment.requireView().findViewById(R.id.tituloPodcastTextView)).getText().toString());

    fragment.requireView().findViewById(R.id.nextImageView).performClick();
    assertTrue(playing(fragment).endsWith(MediaScreens.s(newestFirst.get(1), "url").replaceFirst("^.*/media/", "/media/")));

    // Reports a vertical scroll of 100 pixels on the panel's scroll view, after which a second
    // page is expected.
    MediaScreens.scrolled(fragment.requireView().findViewById(R.id.podcastSrollView));
    // Two pages of 10, capped at the stub size.
    int twoPages = Math.min(20, newestFirst.size());
    Backend.waitFor(() -> list.getAdapter().getItemCount() == twoPages);
  }

  @Test
  public void backFromTheBackgroundThePodcastPlaysOnAndBackOnTheScreenAPickClosesTheList() {
    Backend.signIn("demo", "demo123");
    // Its own controller is needed to pause and resume the activity.
    ActivityController<MainMobileActivity> controller = Robolectric.buildActivity(MainMobileActivity.class).setup();
    MainMobileActivity activity = controller.get();
    Bundle args = new Bundle();
    args.putSerializable("podcast", null);
    PodcastFragment fragment = MediaScreens.open(activity, R.id.podcastFragment, args);
    RecyclerView list = fragment.requireView().findViewById(R.id.podcastRecyclerView);
    Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

    controller.pause().resume();
    ExoPlayer player = ReflectionHelpers.getField(fragment, "player");
    // After pause and resume the player is expected not to be back in the idle state.
    assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());

    MediaScreens.open(activity, R.id.listCanalesFragment, null);
    // Leaves for the channel list and pops back, so the podcast screen's views are looked up again
    // below instead of reusing the earlier references.
    Navigation.findNavController(activity, R.id.contentFragment).popBackStack();
    MediaScreens.idle();
    View panel = fragment.requireView().findViewById(R.id.podcastSrollView);
    RecyclerView again = fragment.requireView().findViewById(R.id.podcastRecyclerView);
    // More than one item is needed so that a child at index 1 exists to pick.
    Backend.waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() > 1);
    // The arrow opens the list panel, and picking an item is expected to close it again.
    fragment.requireView().findViewById(R.id.arrowImageView).performClick();
    MediaScreens.idle();
    assertEquals(View.VISIBLE, panel.getVisibility());
    again.getChildAt(1).performClick();
    assertEquals(View.GONE, panel.getVisibility());
  }
}
