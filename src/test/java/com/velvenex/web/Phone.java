package com.velvenex.web;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.velvenex.R;
import com.velvenex.module.main.MainMobileActivity;
import com.velvenex.testing.Screens;
import com.velvenex.tooolsdialog.DialogHelper;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The phone start with a user signed in (prefs set by the caller), and the shown fragment. */
final class Phone {
  private Phone() {}

  static ActivityController<MainMobileActivity> start() {
    ActivityController<MainMobileActivity> controller = Robolectric.buildActivity(MainMobileActivity.class);
    // The loading alert is kept across activities by its helper; a test's last one is let go here.
    DialogHelper.Companion.getInstance().showLoadingAlert(controller.get(), null, false);
    controller.setup();
    idle();
    return controller;
  }

  static Fragment shown(MainMobileActivity activity) {
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Taps the drawer entry showing the text, as a person would. */
  static void tapMenu(MainMobileActivity activity, String text) {
    View view = Screens.withText(activity.findViewById(R.id.menuRecyclerView), text);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
