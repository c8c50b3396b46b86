/*
 * Binds the activity_main_mobile layout: a drawer screen with a toolbar, a card and a content
 * fragment, a side navigation view, and an included nav_left_layout wrapped in its own nested
 * binding. inflate builds the tree and passes its root to bind, which checks five views in a fixed
 * order and throws on the first one missing. The root is typed as DrawerLayout, and drawerLayout
 * refers to the same object that getRoot returns.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.velvenex.R;
import com.velvenex.tvstyling.views.TvToolbar;

/**
 * A view binding for the {@code activity_main_mobile.xml} layout.
 */
public final class ActivityMainMobileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView contentCardView;

  @NonNull
  public final FragmentContainerView contentFragment;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView leftNavigationView;

  /**
   * Nested binding for the included layout, created from the view found under nav_left_layout
   * rather than from this layout's own fields.
   */
  @NonNull
  public final NavLeftLayoutBinding navLeftLayout;

  @NonNull
  public final TvToolbar toolbar;

  private ActivityMainMobileBinding(@NonNull DrawerLayout rootView,
      @NonNull CardView contentCardView, @NonNull FragmentContainerView contentFragment,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView leftNavigationView,
      @NonNull NavLeftLayoutBinding navLeftLayout, @NonNull TvToolbar toolbar) {
    this.rootView = rootView;
    this.contentCardView = contentCardView;
    this.contentFragment = contentFragment;
    this.drawerLayout = drawerLayout;
    this.leftNavigationView = leftNavigationView;
    this.navLeftLayout = navLeftLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the root is added to it by hand
    // here.
    View root = inflater.inflate(R.layout.activity_main_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.contentCardView
      CardView contentCardView = ViewBindings.findChildViewById(rootView,
          R.id.contentCardView);
      if (contentCardView == null) {
        id = R.id.contentCardView;
        break missingId;
      }

      // R.id.contentFragment
      FragmentContainerView contentFragment = ViewBindings.findChildViewById(rootView, R.id.contentFragment);
      if (contentFragment == null) {
        id = R.id.contentFragment;
        break missingId;
      }

      // The drawer is the root itself, so no lookup or null check is done. The cast fails with
      // ClassCastException if the layout's top element is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // R.id.leftNavigationView
      NavigationView leftNavigationView = ViewBindings.findChildViewById(rootView,
          R.id.leftNavigationView);
      if (leftNavigationView == null) {
        id = R.id.leftNavigationView;
        break missingId;
      }

      // R.id.nav_left_layout
      View navLeftLayout = ViewBindings.findChildViewById(rootView, R.id.nav_left_layout);
      if (navLeftLayout == null) {
        id = R.id.nav_left_layout;
        break missingId;
      }
      // The included view is wrapped as soon as it is found and before the toolbar is checked.
      // NavLeftLayoutBinding.bind therefore runs on it even when toolbar turns out to be missing.
      NavLeftLayoutBinding binding_navLeftLayout = NavLeftLayoutBinding.bind(navLeftLayout);

      // R.id.toolbar
      TvToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout, so both fields hold the same
      // instance.
      return new ActivityMainMobileBinding((DrawerLayout) rootView, contentCardView, contentFragment,
          drawerLayout, leftNavigationView, binding_navLeftLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
