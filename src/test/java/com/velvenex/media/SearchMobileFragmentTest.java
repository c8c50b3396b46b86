/*
 * Drives the toolbar search fragment in video mode and in radio mode, comparing result counts with
 * matches computed from the backend data. The helper search opens the fragment with the isRadio
 * flag, submits the query and returns the first card list inside the results grid once it has an
 * adapter. Video matches are a case-insensitive substring of title, lead and description joined;
 * podcast matches use the title only. One test also checks that picking a podcast result opens the
 * podcast screen with that podcast's audio loaded in its player.
 */
package com.velvenex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.gson.JsonObject;
import com.velvenex.R;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.podcasts.PodcastFragment;
import com.velvenex.module.search.SearchMobileFragment;
import com.velvenex.testing.Backend;
import com.velvenex.testing.Screens;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** M12: the toolbar search, for videos and (opened from the radio screen) for podcasts. */
@RunWith(RobolectricTestRunner.class)
public class SearchMobileFragmentTest {

  /**
   * Waits only for the adapter to exist, not for a count, so callers that need the final results
   * wait again on the item count.
   */
  private static RecyclerView search(MainMobileActivity activity, boolean radio, String query) {
    Bundle args = new Bundle();
    args.putBoolean("isRadio", radio);
    SearchMobileFragment fragment = MediaScreens.open(activity, R.id.searchMobileFragment, args);
    ((SearchView) fragment.requireView().findViewById(R.id.searchView)).setQuery(query, true);
    ViewGroup grid = fragment.requireView().findViewById(R.id.gridLinealLayout);
    // The results grid's first child holds the card list; its id comes from the tvstyling module's
    // resources.
    RecyclerView results = grid.getChildAt(0).findViewById(com.velvenex.tvstyling.R.id.cardRecyclerView);
    Backend.waitFor(() -> results.getAdapter() != null);
    return results;
  }

  private static long videosMatching(String q) {
    String lower = q.toLowerCase(Locale.ROOT);
    // The fields are joined with newlines so a query cannot match across two fields: a title
    // ending "noti" followed by a lead starting "cias" does not match "noticias".
    return MediaScreens.list("videos").stream().filter(v -> (MediaScreens.s(v, "tituloVideo") + "\n"
        + MediaScreens.s(v, "entradillaVideo") + "\n" + MediaScreens.s(v, "descripcionVideo"))
        .toLowerCase(Locale.ROOT).contains(lower)).count();
  }

  /**
   * Among podcasts whose title contains the query, returns the one with the greatest
   * "fecha_publicacion" string, and fails the test when none match.
   */
  private static JsonObject firstPodcastMatching(String q) {
    return MediaScreens.list("podcasts").stream()
        .filter(p -> MediaScreens.s(p, "titulo").toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))
        .max(java.util.Comparator.comparing((JsonObject p) -> MediaScreens.s(p, "fecha_publicacion")))
        .orElseThrow(AssertionError::new);
  }

  @Test
  public void videoSearchReturnsTheServersMatches() {
    MainMobileActivity activity = MediaScreens.signedInPhone();
    RecyclerView results = search(activity, false, "noticias");
    long expected = videosMatching("noticias");
    // Guards against a pass where both the data and the screen have zero matches.
    assertTrue(expected > 0);
    assertEquals(expected, results.getAdapter().getItemCount());
  }

  @Test
  public void aSecondQueryReplacesTheResultsOfTheFirst() {
    MainMobileActivity activity = MediaScreens.signedInPhone();
    RecyclerView videos = search(activity, false, "noticias");
    Backend.waitFor(() -> videos.getAdapter().getItemCount() == videosMatching("noticias"));
    ((SearchView) activity.findViewById(R.id.searchView)).setQuery("entrevista", true);
    Backend.waitFor(() -> videos.getAdapter().getItemCount() == videosMatching("entrevista"));

    // Reopens the search in radio mode; after the "club" query the list must end with exactly one
    // row showing the newest matching title.
    RecyclerView podcasts = search(activity, true, "radio");
    ((SearchView) activity.findViewById(R.id.searchView)).setQuery("club", true);
    String club = MediaScreens.s(firstPodcastMatching("club"), "titulo");
    // Idles the looper inside the condition so new rows are laid out before their texts are read.
    Backend.waitFor(() -> { MediaScreens.idle(); return Screens.visibleTexts(podcasts).contains(club); });
    assertEquals(1, podcasts.getAdapter().getItemCount());
  }

  @Test
  public void radioSearchReturnsPodcastsAndOneOpensInThePlayer() {
    MainMobileActivity activity = MediaScreens.signedInPhone();
    RecyclerView results = search(activity, true, "radio");
    long expected = MediaScreens.list("podcasts").stream()
        .filter(p -> MediaScreens.s(p, "titulo").toLowerCase(Locale.ROOT).contains("radio")).count();
    assertTrue(expected > 0);
    assertEquals(expected, results.getAdapter().getItemCount());

    MediaScreens.idle();
    // The first row is expected to be the newest matching podcast, which firstPodcastMatching
    // picks again below for the URL.
    results.getChildAt(0).performClick();
    MediaScreens.idle();
    // After the click, the podcast screen is the nav host's primary navigation fragment.
    PodcastFragment podcast = (PodcastFragment) ((androidx.navigation.fragment.NavHostFragment) activity
        .getSupportFragmentManager().findFragmentById(R.id.contentFragment))
        .getChildFragmentManager().getPrimaryNavigationFragment();
    RecyclerView list = podcast.requireView().findViewById(R.id.podcastRecyclerView);
    Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    // The picked podcast keeps playing once the radio list has loaded.
    ExoPlayer player = ReflectionHelpers.getField(podcast, "player");
    String url = MediaScreens.s(firstPodcastMatching("radio"), "url");
    // Compares only the part of the stored URL from its last slash on, so a different host or base
    // path in the played URI still passes.
    assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString()
        .endsWith(url.substring(url.lastIndexOf('/'))));
  }

  @Test
  public void searchWithNoMatchShowsNothing() {
    MainMobileActivity activity = MediaScreens.signedInPhone();
    // A query with no match in either source leaves both adapters present but empty.
    assertEquals(0, search(activity, false, "zzqxw").getAdapter().getItemCount());
    assertEquals(0, search(activity, true, "zzqxw").getAdapter().getItemCount());
  }
}
