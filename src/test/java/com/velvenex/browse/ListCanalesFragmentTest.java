/*
 * Checks that the channel list shows one tile per catalogue channel, and that tapping a tile
 * navigates to the channel screen with that Canal as its argument.
 */
package com.velvenex.browse;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import com.velvenex.R;
import com.velvenex.entities.isquad.Canal;
import com.velvenex.module.canal.CanalFragment;
import com.velvenex.module.canal.CanalFragmentArgs;
import com.velvenex.module.listCanales.ListCanalesFragment;
import com.velvenex.module.main.MainMobileActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** M4: the channel list (drawer "Canales"). */
@RunWith(RobolectricTestRunner.class)
public class ListCanalesFragmentTest {

  @Test
  public void gridShowsTheCatalogueChannelsAndATapOpensThatChannel() {
    MainMobileActivity activity = BrowseScreens.signedInPhone();
    List<Canal> canales = BrowseScreens.catalogue().getCanales();
    // This destination takes no arguments, hence null.
    ListCanalesFragment fragment = BrowseScreens.open(activity, R.id.listCanalesFragment, null);

    RecyclerView grid = BrowseScreens.grid(fragment);
    // Pins the stub catalogue to three channels, so a tile at index 1 exists for the tap below.
    assertEquals(3, canales.size());
    assertEquals(canales.size(), BrowseScreens.count(grid));

    grid.getChildAt(1).performClick();
    CanalFragment canal = BrowseScreens.shown(activity);
    assertEquals(canales.get(1), CanalFragmentArgs.fromBundle(canal.requireArguments()).getCanal());
  }
}
