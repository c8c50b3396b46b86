/*
 * Checks that the press screen lists the newest videos that have a YouTube id, newest first, in
 * pages of ten, and loads the second page when its scroll view is scrolled. It also checks that
 * the screen starts again from the first page after navigating away and back, and that a tap opens
 * the live player. The expected list is built from the backend data with the same filter and date
 * order, so the counts on screen are compared with min(10, n) and min(20, n).
 */
package com.velvenex.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.velvenex.R;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.prensa.PrensaFragment;
import com.velvenex.module.videoLive.VideoLiveActivity;
import com.velvenex.testing.Backend;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M14: the press screen (drawer "Prensa"): the latest YouTube videos, paged by date. */
@RunWith(RobolectricTestRunner.class)
public class PrensaFragmentTest {

  @Test
  public void twoPagesOfNewsAndATapOpensTheLivePlayer() {
    // Expected order: only videos with a non-empty YouTube id, sorted by "fecha" descending as
    // plain strings, so the stored date strings must sort lexically in date order for this to
    // match the screen.
    List<JsonObject> news = MediaScreens.list("videos").stream()
        .filter(v -> !MediaScreens.s(v, "idVideoYoutube").isEmpty())
        .sorted(Comparator.comparing((JsonObject v) -> MediaScreens.s(v, "fecha")).reversed())
        .collect(Collectors.toList());
    MainMobileActivity activity = MediaScreens.signedInPhone();
    PrensaFragment fragment = MediaScreens.open(activity, R.id.prensaFragment, null);

    RecyclerView list = fragment.requireView().findViewById(R.id.prensaRecyclerView);
    // With 25 matching videos the first page holds 10; with 7 it holds 7, and the second page then
    // stays at 7.
    int firstPage = Math.min(10, news.size());
    Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == firstPage);

    MediaScreens.scrolled(fragment.requireView().findViewById(R.id.prensaScrollView));
    MediaScreens.idle();
    int twoPages = Math.min(20, news.size());
    Backend.waitFor(() -> list.getAdapter().getItemCount() == twoPages);
    // The fragment's paging cursor is the date of the last item of the first page, e.g. news index
    // 9 when there are at least ten videos.
    assertEquals(MediaScreens.s(news.get(firstPage - 1), "fecha"), fragment.getFechaUltimo());

    // Back on the press screen, the first page loads again and pages on from it.
    MediaScreens.open(activity, R.id.listCanalesFragment, null);
    // Popping the channel list off the back stack returns to the press screen.
    Navigation.findNavController(activity, R.id.contentFragment).popBackStack();
    MediaScreens.idle();
    // The press view is built again on return, so the list is looked up afresh instead of reusing
    // the earlier reference.
    RecyclerView again = fragment.requireView().findViewById(R.id.prensaRecyclerView);
    Backend.waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == firstPage);
    MediaScreens.scrolled(fragment.requireView().findViewById(R.id.prensaScrollView));
    Backend.waitFor(() -> again.getAdapter().getItemCount() == twoPages);

    // The click goes to the first laid-out row, and the next started activity must be the live
    // player.
    again.getChildAt(0).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(VideoLiveActivity.class.getName(), started.getComponent().getClassName());
  }
}
