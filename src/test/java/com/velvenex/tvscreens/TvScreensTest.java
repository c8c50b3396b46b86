/*
 * Checks the TV screens reached after login: a channel's sections, the video details screen,
 * playback, live YouTube, the channel and section grids, and search. Most tests start with
 * TvScreens.home(), which loads the catalogue that RestConstants.Companion.getDatosIniciales()
 * then returns. Each navigation is followed by taking the intent the screen asked for with
 * started() and building it with TvScreens.open(). Item clicks are made by calling onItemClicked
 * directly, with a null view holder and row unless the handler needs them. On the details screen,
 * row 0 holds the shown video, row 1 its text items, and rows from 2 on other videos.
 */
package com.velvenex.tvscreens;

import static com.velvenex.tvscreens.TvScreens.items;
import static com.velvenex.tvscreens.TvScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.velvenex.R;
import com.velvenex.entities.isquad.Canal;
import com.velvenex.entities.isquad.Subcanal;
import com.velvenex.entities.isquad.Tag;
import com.velvenex.entities.isquad.TextosDetalles;
import com.velvenex.entities.isquad.Video;
import com.velvenex.helpers.ExoPlayer.PlayerHelper;
import com.velvenex.helpers.rest.RestConstants;
import com.velvenex.moduleTv.base.HeaderPresenter;
import com.velvenex.moduleTv.base.TagsPresenter;
import com.velvenex.moduleTv.base.VideoGridPresenter;
import com.velvenex.moduleTv.base.VideoPresenter;
import com.velvenex.moduleTv.canales.CanalActivity;
import com.velvenex.moduleTv.canales.CanalesFragment;
import com.velvenex.moduleTv.canales.CustomTitleView;
import com.velvenex.moduleTv.detallesVideo.DetallesVideoActivity;
import com.velvenex.moduleTv.detallesVideo.DetallesVideoFragment;
import com.velvenex.moduleTv.main.MainActivity;
import com.velvenex.moduleTv.principal.PrincipalFragment;
import com.velvenex.moduleTv.searchVideos.SearchActivity;
import com.velvenex.moduleTv.searchVideos.SearchFragment;
import com.velvenex.moduleTv.searchVideos.SearchViewModel;
import com.velvenex.moduleTv.videosSubcanal.VideosCanalActivity;
import com.velvenex.moduleTv.videosSubcanal.VideosCanalFragment;
import com.velvenex.moduleTv.visualizarVideo.PlaybackActivity;
import com.velvenex.moduleTv.visualizarVideoYoutube.YoutubeActivity;
import com.velvenex.testing.Backend;
import com.velvenex.testing.Screens;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** T4–T9: channel sections, video details, playback, live YouTube, channel/section grids and search on TV. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvScreensTest {

  /** The details screen for a section, as a section card opens it, once its rows have arrived. */
  private static DetallesVideoFragment details(DetallesVideoActivity activity) {
    // Waits for more than two rows, so that rows 0 to 2, which the tests read, all exist.
    DetallesVideoFragment fragment = (DetallesVideoFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.detalles_video_fragment);
    Backend.waitFor(() -> fragment.getAdapter() != null && fragment.getAdapter().size() > 2);
    return fragment;
  }

  private static DetallesVideoActivity detailsOfSection(String idSubcanal) {
    // The extra's key is taken from getIDSUBCANAL() on a throwaway instance of the activity.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetallesVideoActivity.class)
        .putExtra(new DetallesVideoActivity().getIDSUBCANAL(), idSubcanal);
    return Robolectric.buildActivity(DetallesVideoActivity.class, intent).setup().get();
  }

  private static Video shownVideo(DetallesVideoFragment fragment) {
    // The first item of row 0, which is the video the details screen shows now.
    return (Video) items((ListRow) fragment.getAdapter().get(0)).get(0);
  }

  @Test
  public void channelShowsItsSectionsAndASectionOpensItsDetails() throws Exception {
    MainActivity main = TvScreens.home();
    // The first channel of the catalogue that home() loaded.
    Canal canal = RestConstants.Companion.getDatosIniciales().getCanales().get(0);
    ((PrincipalFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFragment))
        .onItemClicked(null, canal, null, null);
    // started() idles the main looper before taking the intent, so a start posted by the click is
    // caught.
    CanalActivity activity = TvScreens.open(started(main));
    CanalesFragment fragment = (CanalesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.canal_fragment);

    List<String> names = new ArrayList<>();
    for (Object o : items(fragment.getAdapter())) names.add(((Subcanal) o).getNombreSubCanal());
    assertEquals(List.of("Entrevistas", "Reportajes"), names);
    assertTrue(fragment.getTitleView() instanceof CustomTitleView);
    // The title carries the channel's slider URL, not a name.
    assertEquals(canal.getUrlSliderCanal(), fragment.getTitle());

    // Clicking the second section must open details for section "11".
    fragment.onItemClicked(null, fragment.getAdapter().get(1), null, null);
    Intent next = started(activity);
    assertEquals(DetallesVideoActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("11", next.getStringExtra("idSubcanal"));
  }

  @Test
  public void aVideoOfAnotherSectionKeepsItsSectionsRowsWhenTheScreenResumes() {
    TvScreens.home();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetallesVideoActivity.class)
        .putExtra(new DetallesVideoActivity().getIDSUBCANAL(), "10");
    ActivityController<DetallesVideoActivity> controller = Robolectric.buildActivity(DetallesVideoActivity.class, intent).setup();
    DetallesVideoFragment fragment = details(controller.get());
    Video other = null;
    // Scans the rows from index 2 and keeps the last video whose section is not "10", since a
    // later match overwrites an earlier one.
    for (int r = 2; r < fragment.getAdapter().size(); r++) {
      for (Object o : items((ListRow) fragment.getAdapter().get(r))) {
        if (!"10".equals(((Video) o).getIdSubcanal())) other = (Video) o;
      }
    }
    // Copied to a final local so the lambdas below may use it.
    Video picked = other;
    assertNotNull(picked);
    fragment.onItemClicked(null, picked, null, null);
    // Clicking a related video changes the shown video in place, so row 0 is polled until it holds
    // the picked id.
    Backend.waitFor(() -> picked.getIdVideo().equals(shownVideo(fragment).getIdVideo()));

    // After pause and resume, the test waits for a new adapter object. Row 2, with header id 2,
    // must then hold only videos of the picked video's section.
    ObjectAdapter before = fragment.getAdapter();
    controller.pause().resume();
    Backend.waitFor(() -> fragment.getAdapter() != before);
    ListRow latestInSection = (ListRow) fragment.getAdapter().get(2);
    assertEquals(2L, latestInSection.getHeaderItem().getId());
    for (Object o : items(latestInSection)) assertEquals(picked.getIdSubcanal(), ((Video) o).getIdSubcanal());
  }

  /** Cards, tags and row headers reused for another item show that item alone. */
  @Test
  public void reusedCardsTagsAndHeadersShowOnlyTheirNewItem() {
    MainActivity activity = TvScreens.home();
    android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
    Gson gson = new Gson();

    VideoPresenter cards = new VideoPresenter(activity);
    // Each presenter binds one item and then another to the same view holder, as happens when a
    // view is recycled.
    Presenter.ViewHolder card = cards.onCreateViewHolder(parent);
    cards.onBindViewHolder(card, gson.fromJson("{\"tituloVideo\":\"Uno\",\"entradillaVideo\":\"Resumen uno\"}", Video.class));
    cards.onBindViewHolder(card, gson.fromJson("{\"tituloVideo\":\"Dos\"}", Video.class));
    // The second video has no summary, so the first video's summary must not be left showing.
    assertFalse(Screens.visibleTexts(card.view).contains("Resumen uno"));

    VideoGridPresenter grid = new VideoGridPresenter(activity);
    Presenter.ViewHolder gridCard = grid.onCreateViewHolder(parent);
    grid.onBindViewHolder(gridCard, gson.fromJson("{\"tituloVideo\":\"Uno\",\"entradillaVideo\":\"Resumen uno\"}", Video.class));
    // The second grid item repeats its title as summary and sets tituloInvisible, yet the first
    // summary must still be gone.
    grid.onBindViewHolder(gridCard, gson.fromJson("{\"tituloVideo\":\"Dos\",\"entradillaVideo\":\"Dos\",\"tituloInvisible\":\"1\"}", Video.class));
    assertFalse(Screens.visibleTexts(gridCard.view).contains("Resumen uno"));

    List<Tag> tags = RestConstants.Companion.getDatosIniciales().getTags();
    TagsPresenter tagPresenter = new TagsPresenter(activity);
    // Only the selected tag gets a colour filter on its start view, and rebinding the holder to
    // another tag must clear it.
    tagPresenter.setItemSelected(tags.get(0));
    TagsPresenter.TagVideoViewHolder tag = (TagsPresenter.TagVideoViewHolder) tagPresenter.onCreateViewHolder(parent);
    tagPresenter.onBindViewHolder(tag, tags.get(0));
    assertNotNull(tag.getInicioView().getColorFilter());
    tagPresenter.onBindViewHolder(tag, tags.get(1));
    assertNull(tag.getInicioView().getColorFilter());

    HeaderPresenter headers = new HeaderPresenter(activity);
    Presenter.ViewHolder header = headers.onCreateViewHolder(new android.widget.LinearLayout(activity));
    // A headerless row is bound first, so the check covers a view that has just shown no header.
    // After Cultura is bound, the height must not be 0.
    headers.onBindViewHolder(header, new ListRow(null, new ArrayObjectAdapter()));
    headers.onBindViewHolder(header, new ListRow(new HeaderItem("Cultura"), new ArrayObjectAdapter()));
    assertNotEquals(0, header.view.getLayoutParams().height);
  }

  @Test
  public void freeVideoPlaysAndPremiumVideoShowsTheOverlayToANonPremiumUser() throws Exception {
    TvScreens.home();
    DetallesVideoActivity activity = detailsOfSection("10");
    DetallesVideoFragment fragment = details(activity);
    Video free = shownVideo(fragment);
    // Section "10" shows video 101 first, and its first text item carries an icon.
    assertEquals("101", free.getIdVideo());
    assertTrue(((TextosDetalles) items((ListRow) fragment.getAdapter().get(1)).get(0)).isIcono());

    fragment.onItemClicked(null, free, null, null);
    // Clicking the shown free video starts playback with that video as the serializable "Video"
    // extra.
    Intent play = started(activity);
    assertEquals(PlaybackActivity.class.getName(), play.getComponent().getClassName());
    assertEquals("101", ((Video) play.getSerializableExtra("Video")).getIdVideo());

    // Takes the first video of row 2 whose isPremium is the string "1". get() throws if the row
    // has none.
    Video premium = (Video) items((ListRow) fragment.getAdapter().get(2)).stream()
        .filter(o -> "1".equals(((Video) o).isPremium())).findFirst().get();
    fragment.onItemClicked(null, premium, null, null);
    // The first click only makes the premium video the shown one. Clicking the shown video then
    // tries to play it, which must start nothing and show the premium overlay instead.
    Backend.waitFor(() -> premium.getIdVideo().equals(shownVideo(fragment).getIdVideo()));
    fragment.onItemClicked(null, shownVideo(fragment), null, null);
    assertNull(started(activity));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.premiumConstraintLayout).getVisibility());
  }

  @Test
  public void theServersStreamUrlReachesThePlayerForEachPlayback() {
    // Only the stub server is needed here, because each playback is opened directly with a video
    // from Backend.video.
    Backend.server();
    Player previous = null;
    for (String id : new String[] {"101", "102"}) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
          .putExtra(new PlaybackActivity().getVIDEO(), Backend.video(id));
      ActivityController<PlaybackActivity> controller = Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
      Player player = PlayerHelper.Companion.getInstance(controller.get()).getPlayer();
      Backend.waitFor(() -> player.getCurrentMediaItem() != null);
      // The expected URI drops a trailing "/ws" or "/ws/" from the server's base URL and adds the
      // media path. For example, a base of B/ws/ gives B/media/video101.mp4 for id 101.
      assertEquals(Backend.server().baseUrl().replaceAll("/ws/?$", "") + "/media/video" + id + ".mp4",
          player.getCurrentMediaItem().localConfiguration.uri.toString());
      assertTrue(player.getPlayWhenReady());
      // On the first pass previous is null, so this check only has an effect on the second
      // playback.
      assertNotSame(previous, player); // a new player for each playback, not the one released before
      previous = player;
      // The whole lifecycle is ended before the next playback is opened.
      controller.pause().stop().destroy();
    }
  }

  @Test
  public void liveVideoOpensYoutubeAndItsIdReachesThePlayer() throws Exception {
    TvScreens.home();
    // The live section's id comes from RestConstants as a number and is passed as a string extra.
    DetallesVideoActivity details = detailsOfSection(String.valueOf(RestConstants.Companion.getSubcanalDirectos()));
    DetallesVideoFragment fragment = details(details);
    fragment.onItemClicked(null, shownVideo(fragment), null, null);
    YoutubeActivity activity = TvScreens.open(started(details));
    String id = shownVideo(fragment).getIdVideoYoutube();
    assertEquals("stubLive121", id);

    // Takes the first WebView in the YouTube view's tree.
    WebView web = Screens.find(activity.findViewById(R.id.youtubeVideoView), WebView.class);
    // What the IFrame API page reports once loaded; the fragment then cues its video.
    Object bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
    // The calls are made in this order: API ready first, then player ready.
    ReflectionHelpers.callInstanceMethod(bridge, "sendYouTubeIFrameAPIReady");
    ReflectionHelpers.callInstanceMethod(bridge, "sendReady");
    // The player's calls reach the page one by one as JavaScript URLs.
    List<String> urls = new ArrayList<>();
    drain(web, urls);
    // The cue must carry the video id and a start second of 0.0.
    assertTrue(urls.toString(), urls.contains("javascript:cueVideo('" + id + "', 0.0)"));

    // Once the video has ended a click plays it again from the start; a later click leaves it playing.
    ReflectionHelpers.callInstanceMethod(bridge, "sendStateChange", ReflectionHelpers.ClassParameter.from(String.class, "ENDED"));
    // The URLs caused by the ENDED state are drained and then cleared, so only the two clicks are
    // counted.
    drain(web, urls);
    urls.clear();
    activity.findViewById(R.id.youtubeVideoView).performClick();
    drain(web, urls);
    activity.findViewById(R.id.youtubeVideoView).performClick();
    drain(web, urls);
    // Exactly one seekTo may appear across both clicks: the first click restarts the ended video,
    // and the second must not seek again.
    assertEquals(urls.toString(), 1, urls.stream().filter(u -> u.startsWith("javascript:seekTo(")).count());
  }

  /** Runs the main looper's tasks one by one, noting each JavaScript URL the player page gets. */
  private static void drain(WebView web, List<String> urls) {
    org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
    String last = String.valueOf(shadowOf(web).getLastLoadedUrl());
    // The loop stops at 1000 tasks or once the looper is idle. String.valueOf turns an absent URL
    // into "null". Several loads within one task show up only as the last of them, and a URL equal
    // to the one before is not added again.
    for (int i = 0; i < 1000 && !main.isIdle(); i++) {
      main.runOneTask();
      String url = String.valueOf(shadowOf(web).getLastLoadedUrl());
      if (!url.equals(last)) urls.add(url);
      last = url;
    }
  }

  private static List<String> ids(List<Object> videos) {
    List<String> out = new ArrayList<>();
    for (Object o : videos) out.add(((Video) o).getIdVideo());
    return out;
  }

  @Test
  public void channelAndSectionGridsOpenFromTheDetailsScreen() throws Exception {
    TvScreens.home();
    DetallesVideoActivity details = detailsOfSection("11");
    DetallesVideoFragment fragment = details(details);
    // In row 1's text items, index 1 opens the section grid and index 2 opens the channel grid.
    List<Object> texts = items((ListRow) fragment.getAdapter().get(1));
    List<String> expectedSection = List.of("113", "114", "115");
    List<String> expectedChannel = new ArrayList<>(List.of("101", "102", "103", "104", "105", "106", "107",
        "108", "109", "110", "111", "112", "113", "114", "115"));
    for (int i = 1; i <= 2; i++) {
      fragment.onItemClicked(null, texts.get(i), null, null);
      VideosCanalActivity grid = TvScreens.open(started(details));
      VideosCanalFragment gridFragment = (VideosCanalFragment) grid.getSupportFragmentManager()
          .findFragmentById(R.id.videosCanalFragmentContainerView);
      Backend.waitFor(() -> gridFragment.getAdapter() != null);
      List<String> shown = ids(items(gridFragment.getAdapter()));
      // The section grid is compared in order. The channel grid is sorted first because only its
      // content is checked, and since every expected id has three digits, text order equals number
      // order.
      if (i == 1) {
        assertEquals(expectedSection, shown);
      } else {
        java.util.Collections.sort(shown);
        assertEquals(expectedChannel, shown);
      }
      // Clicking the grid's first video must open details for that video's section.
      gridFragment.onItemClicked(null, gridFragment.getAdapter().get(0), null, null);
      Intent next = started(grid);
      assertEquals(DetallesVideoActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(((Video) gridFragment.getAdapter().get(0)).getIdSubcanal(), next.getStringExtra("idSubcanal"));
    }
  }

  /**
   * Counts stub videos whose title, summary and description, joined and lower-cased with
   * Locale.ROOT, contain the query. When tag is not null, the video's tags JSON must also hold the
   * tag id in quotes, which makes tag "7" match "7" but not "17".
   */
  private static long matching(String q, String tag) {
    long n = 0;
    for (com.google.gson.JsonElement e : Backend.data().getAsJsonArray("videos")) {
      com.google.gson.JsonObject v = e.getAsJsonObject();
      String text = (v.get("tituloVideo").getAsString() + "\n" + v.get("entradillaVideo").getAsString() + "\n"
          + v.get("descripcionVideo").getAsString()).toLowerCase(Locale.ROOT);
      if (text.contains(q.toLowerCase(Locale.ROOT)) && (tag == null || v.get("tags").toString().contains("\"" + tag + "\""))) n++;
    }
    return n;
  }

  @Test
  public void searchSendsQueriesOfThreeLettersWithTheSelectedTag() throws Exception {
    TvScreens.home();
    DetallesVideoActivity details = detailsOfSection("10");
    DetallesVideoFragment detailsFragment = details(details);
    // The first text item of section 10's details opens search.
    detailsFragment.onItemClicked(null, items((ListRow) detailsFragment.getAdapter().get(1)).get(0), null, null);
    SearchActivity activity = TvScreens.open(started(details));
    SearchFragment fragment = (SearchFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.searchFragmentContainerView);
    // A ViewModelProvider with the fragment as owner returns the view model stored for that
    // fragment.
    SearchViewModel viewModel = new ViewModelProvider(fragment).get(SearchViewModel.class);
    ListRow tagRow = (ListRow) fragment.getResultsAdapter().get(0);
    // Row 0 of the results is the tag row, which holds four tags.
    assertEquals(4, tagRow.getAdapter().size());

    fragment.setSearchQuery("en", true);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // A two-letter query must not search, leaving no data and only the tag row.
    assertNull(viewModel.getSearchDataLiveData().getValue());
    assertEquals(1, fragment.getResultsAdapter().size());

    fragment.setSearchQuery("ent", true);
    Backend.waitFor(() -> fragment.getResultsAdapter().size() == 2);
    // From three letters on, a results row appears, holding every video that matches "ent" with no
    // tag.
    assertEquals(matching("ent", null), ((ListRow) fragment.getResultsAdapter().get(1)).getAdapter().size());

    Tag deporte = (Tag) tagRow.getAdapter().get(1);
    Presenter presenter = tagRow.getAdapter().getPresenter(deporte);
    Presenter.ViewHolder holder = presenter.onCreateViewHolder(new android.widget.FrameLayout(activity));
    // The tag is bound to a real view holder first, because the click handler is given that holder
    // together with the tag row.
    presenter.onBindViewHolder(holder, deporte);
    fragment.onItemClicked(holder, deporte, null, tagRow);
    // Keeps the old results row so the wait below can see it replaced.
    Object firstResults = fragment.getResultsAdapter().get(1);
    fragment.setSearchQuery("ent", true);
    // The new results replace the row of the search before.
    Backend.waitFor(() -> fragment.getResultsAdapter().get(fragment.getResultsAdapter().size() - 1) != firstResults);
    assertEquals(2, fragment.getResultsAdapter().size());
    long withTag = matching("ent", deporte.getIdTag());
    // The tag must narrow the results without emptying them, so the count check below shows the
    // tag was sent.
    assertTrue(withTag > 0 && withTag < matching("ent", null));
    assertEquals(withTag, ((ListRow) fragment.getResultsAdapter().get(1)).getAdapter().size());
  }
}
