/*
 * Checks the channel screen, opened through the navigation graph with a Canal that copies the
 * first catalogue channel but swaps in a chosen description. The first test feeds a long HTML
 * paragraph and expects the tags to be gone from the shown text. It then toggles the expander
 * twice between the "menos" and "mas" labels. Finally it taps the second section tile and checks
 * that the section screen received that same Subcanal. The second test passes a null description
 * and expects an empty text.
 */
package com.velvenex.browse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvenex.R;
import com.velvenex.entities.isquad.Canal;
import com.velvenex.module.canal.CanalFragment;
import com.velvenex.module.canal.CanalFragmentArgs;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.module.seccion.SeccionFragment;
import com.velvenex.module.seccion.SeccionFragmentArgs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M5: the channel page: description with its "más/menos" toggle and the section grid. */
@RunWith(RobolectricTestRunner.class)
public class CanalFragmentTest {

  @Test
  public void longDescriptionTogglesAndASectionTapOpensThatSection() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    Canal c = BrowseScreens.catalogue().getCanales().get(0);
    // Each of the thirty NUL characters becomes "Entrevistas. ", giving 390 characters; the test
    // expects the expander to be visible for text this long.
    String longText = new String(new char[30]).replace("\0", "Entrevistas. ");
    // Every field except the description comes from the catalogue channel, so the grid still holds
    // the stub sections.
    Canal canal = new Canal(c.getIdCanal(), c.getNombreCanal(), "<p>" + longText + "</p>", c.getUrlSliderCanal(),
        c.getUrlLogoCanal(), c.getUrlImagenCanal(), c.getUrlImagenVertical(), c.getSubcanales(), c.getVideos(), c.getSuscrito());
    CanalFragment fragment = BrowseScreens.open(activity, R.id.canalFragment, new CanalFragmentArgs(canal).toBundle());

    View view = fragment.requireView();
    // Both sides are trimmed, so whitespace around the rendered paragraph does not matter; only
    // the <p> wrapper must be gone.
    assertEquals(longText.trim(), ((TextView) view.findViewById(R.id.descripcionCanalTextView)).getText().toString().trim());
    View mas = view.findViewById(R.id.masConstraintLayout);
    TextView masText = view.findViewById(R.id.masTextView);
    assertEquals(View.VISIBLE, mas.getVisibility());
    mas.performClick();
    assertEquals(activity.getString(R.string.menos), masText.getText().toString());
    mas.performClick();
    assertEquals(activity.getString(R.string.mas), masText.getText().toString());

    RecyclerView grid = BrowseScreens.grid(fragment);
    assertEquals(canal.getSubcanales().size(), BrowseScreens.count(grid));
    // Child 1 is the second tile, and the assertion compares it with subcanal index 1, so tile
    // order must follow list order.
    grid.getChildAt(1).performClick();
    SeccionFragment seccion = BrowseScreens.shown(activity);
    assertEquals(canal.getSubcanales().get(1), SeccionFragmentArgs.fromBundle(seccion.requireArguments()).getSeccion());
  }

  @Test
  public void aChannelWithoutDescriptionShowsAnEmptyText() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    Canal c = BrowseScreens.catalogue().getCanales().get(0);
    Canal canal = new Canal(c.getIdCanal(), c.getNombreCanal(), null, c.getUrlSliderCanal(),
        c.getUrlLogoCanal(), c.getUrlImagenCanal(), c.getUrlImagenVertical(), c.getSubcanales(), c.getVideos(), c.getSuscrito());
    CanalFragment fragment = BrowseScreens.open(activity, R.id.canalFragment, new CanalFragmentArgs(canal).toBundle());
    assertEquals("", ((TextView) fragment.requireView().findViewById(R.id.descripcionCanalTextView)).getText().toString());
  }
}
