package com.velvenex.tvscreens;

import static com.velvenex.tvscreens.TvScreens.items;
import static com.velvenex.tvscreens.TvScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.exoplayer2.Player;
import com.velvenex.R;
import com.velvenex.entities.isquad.Canal;
import com.velvenex.entities.isquad.Subcanal;
import com.velvenex.entities.isquad.Tag;
import com.velvenex.entities.isquad.TextosDetalles;
import com.velvenex.entities.isquad.Video;
import com.velvenex.helpers.ExoPlayer.PlayerHelper;
import com.velvenex.helpers.rest.RestConstants;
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
    DetallesVideoFragment fragment = (DetallesVideoFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.detalles_video_fragment);
    Backend.waitFor(() -> fragment.getAdapter() != null && fragment.getAdapter().size() > 2);
    return fragment;
  }

  private static DetallesVideoActivity detailsOfSection(String idSubcanal) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetallesVideoActivity.class)
        .putExtra(new DetallesVideoActivity().getIDSUBCANAL(), idSubcanal);
    return Robolectric.buildActivity(DetallesVideoActivity.class, intent).setup().get();
  }

  private static Video shownVideo(DetallesVideoFragment fragment) {
    return (Video) items((ListRow) fragment.getAdapter().get(0)).get(0);
  }

  @Test
  public void channelShowsItsSectionsAndASectionOpensItsDetails() throws Exception {
    MainActivity main = TvScreens.home();
    Canal canal = RestConstants.Companion.getDatosIniciales().getCanales().get(0);
    ((PrincipalFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFragment))
        .onItemClicked(null, canal, null, null);
    CanalActivity activity = TvScreens.open(started(main));
    CanalesFragment fragment = (CanalesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.canal_fragment);

    List<String> names = new ArrayList<>();
    for (Object o : items(fragment.getAdapter())) names.add(((Subcanal) o).getNombreSubCanal());
    assertEquals(List.of("Entrevistas", "Reportajes"), names);
    assertTrue(fragment.getTitleView() instanceof CustomTitleView);
    assertEquals(canal.getUrlSliderCanal(), fragment.getTitle());

    fragment.onItemClicked(null, fragment.getAdapter().get(1), null, null);
    Intent next = started(activity);
    assertEquals(DetallesVideoActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("11", next.getStringExtra("idSubcanal"));
  }

  @Test
  public void freeVideoPlaysAndPremiumVideoShowsTheOverlayToANonPremiumUser() throws Exception {
    TvScreens.home();
    DetallesVideoActivity activity = detailsOfSection("10");
    DetallesVideoFragment fragment = details(activity);
    Video free = shownVideo(fragment);
    assertEquals("101", free.getIdVideo());
    assertTrue(((TextosDetalles) items((ListRow) fragment.getAdapter().get(1)).get(0)).isIcono());

    fragment.onItemClicked(null, free, null, null);
    Intent play = started(activity);
    assertEquals(PlaybackActivity.class.getName(), play.getComponent().getClassName());
    assertEquals("101", ((Video) play.getSerializableExtra("Video")).getIdVideo());

    Video premium = (Video) items((ListRow) fragment.getAdapter().get(2)).stream()
        .filter(o -> "1".equals(((Video) o).isPremium())).findFirst().get();
    fragment.onItemClicked(null, premium, null, null);
    Backend.waitFor(() -> premium.getIdVideo().equals(shownVideo(fragment).getIdVideo()));
    fragment.onItemClicked(null, shownVideo(fragment), null, null);
    assertNull(started(activity));
    assertEquals(View.VISIBLE, activity.findViewById(R.id.premiumConstraintLayout).getVisibility());
  }

  @Test
  public void theServersStreamUrlReachesThePlayerForEachPlayback() {
    Backend.server();
    Player previous = null;
    for (String id : new String[] {"101", "102"}) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivity.class)
          .putExtra(new PlaybackActivity().getVIDEO(), Backend.video(id));
      ActivityController<PlaybackActivity> controller = Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
      Player player = PlayerHelper.Companion.getInstance(controller.get()).getPlayer();
      Backend.waitFor(() -> player.getCurrentMediaItem() != null);
      assertEquals(Backend.server().baseUrl().replaceAll("/ws/?$", "") + "/media/video" + id + ".mp4",
          player.getCurrentMediaItem().localConfiguration.uri.toString());
      assertTrue(player.getPlayWhenReady());
      assertNotSame(previous, player); // a new player for each playback, not the one released before
      previous = player;
      controller.pause().stop().destroy();
    }
  }

  @Test
  public void liveVideoOpensYoutubeAndItsIdReachesThePlayer() throws Exception {
    TvScreens.home();
    DetallesVideoActivity details = detailsOfSection(String.valueOf(RestConstants.Companion.getSubcanalDirectos()));
    DetallesVideoFragment fragment = details(details);
    fragment.onItemClicked(null, shownVideo(fragment), null, null);
    YoutubeActivity activity = TvScreens.open(started(details));
    String id = shownVideo(fragment).getIdVideoYoutube();
    assertEquals("stubLive121", id);

    WebView web = find(activity.findViewById(R.id.youtubeVideoView), WebView.class);
    // What the IFrame API page reports once loaded; the fragment then cues its video.
    Object bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
    ReflectionHelpers.callInstanceMethod(bridge, "sendYouTubeIFrameAPIReady");
    ReflectionHelpers.callInstanceMethod(bridge, "sendReady");
    // The player's calls reach the page one by one as JavaScript URLs.
    List<String> urls = new ArrayList<>();
    org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
    for (int i = 0; i < 1000 && !main.isIdle(); i++) {
      main.runOneTask();
      urls.add(String.valueOf(shadowOf(web).getLastLoadedUrl()));
    }
    assertTrue(urls.toString(), urls.contains("javascript:cueVideo('" + id + "', 0.0)"));
  }

  private static <T> T find(View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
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
      if (i == 1) {
        assertEquals(expectedSection, shown);
      } else {
        java.util.Collections.sort(shown);
        assertEquals(expectedChannel, shown);
      }
      gridFragment.onItemClicked(null, gridFragment.getAdapter().get(0), null, null);
      Intent next = started(grid);
      assertEquals(DetallesVideoActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(((Video) gridFragment.getAdapter().get(0)).getIdSubcanal(), next.getStringExtra("idSubcanal"));
    }
  }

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
    detailsFragment.onItemClicked(null, items((ListRow) detailsFragment.getAdapter().get(1)).get(0), null, null);
    SearchActivity activity = TvScreens.open(started(details));
    SearchFragment fragment = (SearchFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.searchFragmentContainerView);
    SearchViewModel viewModel = new ViewModelProvider(fragment).get(SearchViewModel.class);
    ListRow tagRow = (ListRow) fragment.getResultsAdapter().get(0);
    assertEquals(4, tagRow.getAdapter().size());

    fragment.setSearchQuery("en", true);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertNull(viewModel.getSearchDataLiveData().getValue());
    assertEquals(1, fragment.getResultsAdapter().size());

    fragment.setSearchQuery("ent", true);
    Backend.waitFor(() -> fragment.getResultsAdapter().size() == 2);
    assertEquals(matching("ent", null), ((ListRow) fragment.getResultsAdapter().get(1)).getAdapter().size());

    Tag deporte = (Tag) tagRow.getAdapter().get(1);
    Presenter presenter = tagRow.getAdapter().getPresenter(deporte);
    Presenter.ViewHolder holder = presenter.onCreateViewHolder(new android.widget.FrameLayout(activity));
    presenter.onBindViewHolder(holder, deporte);
    fragment.onItemClicked(holder, deporte, null, tagRow);
    fragment.setSearchQuery("ent", true);
    Backend.waitFor(() -> fragment.getResultsAdapter().size() == 3);
    long withTag = matching("ent", deporte.getIdTag());
    assertTrue(withTag > 0 && withTag < matching("ent", null));
    assertEquals(withTag, ((ListRow) fragment.getResultsAdapter().get(2)).getAdapter().size());
  }
}
