package com.velvenex.browse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.velvenex.R;
import com.velvenex.entities.isquad.DatosInicialesResponse;
import com.velvenex.helpers.rest.RestConstants;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.testing.Backend;
import org.robolectric.Robolectric;

/** Opens the phone browsing screens (M4–M7) as the app does: signed-in start, then its nav host. */
final class BrowseScreens {
  private BrowseScreens() {}

  /** The phone start with the demo user signed in, once home has stored the catalogue. */
  static MainMobileActivity signedInPhone() {
    Backend.signIn("demo", "demo123");
    MainMobileActivity activity = Robolectric.buildActivity(MainMobileActivity.class).setup().get();
    Backend.waitFor(() -> RestConstants.Companion.getDatosIniciales() != null);
    return activity;
  }

  static DatosInicialesResponse catalogue() {
    return RestConstants.Companion.getDatosIniciales();
  }

  static <T extends Fragment> T open(MainMobileActivity activity, int destination, Bundle args) {
    Navigation.findNavController(activity, R.id.contentFragment).navigate(destination, args);
    return shown(activity);
  }

  /** Goes on to the channel list and back, as a person does: the screen's view is built again. */
  static <T extends Fragment> T awayAndBack(MainMobileActivity activity) {
    Navigation.findNavController(activity, R.id.contentFragment).navigate(R.id.listCanalesFragment);
    idle();
    Navigation.findNavController(activity, R.id.contentFragment).popBackStack();
    return shown(activity);
  }

  /** The fragment the nav host shows now. */
  @SuppressWarnings("unchecked")
  static <T extends Fragment> T shown(MainMobileActivity activity) {
    idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The RecyclerView of the screen's grid card. */
  static RecyclerView grid(Fragment fragment) {
    return fragment.requireView().findViewById(R.id.cardRecyclerView);
  }

  static int count(RecyclerView grid) {
    return grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Scrolls the laid-out screen to its bottom, as a finger does. */
  static void toBottom(NestedScrollView view) {
    idle();
    view.scrollTo(0, Integer.MAX_VALUE);
    idle();
  }
}
