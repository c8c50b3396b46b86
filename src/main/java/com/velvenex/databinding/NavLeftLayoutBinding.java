/*
 * Binds the nav_left_layout layout, a ConstraintLayout root holding nested ConstraintLayouts, an
 * ImageView, a TextView and two custom views, MenuLeftView and UserLeftNavView. inflate inflates
 * the layout and hands its root to bind. bind resolves the children in a fixed order and throws on
 * the first one missing, naming it. The constructor only stores what bind found, and
 * contentNavLeft is the root itself under a public name.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;
import com.velvenex.tvstyling.views.MenuLeftView;
import com.velvenex.tvstyling.views.UserLeftNavView;

public final class NavLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentNavLeft;

  @NonNull
  public final ConstraintLayout ctnVersion;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MenuLeftView menuLeftView;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final UserLeftNavView userLeftNavView;

  private NavLeftLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout contentNavLeft,
      @NonNull ConstraintLayout ctnVersion, @NonNull ImageView imageView2,
      @NonNull MenuLeftView menuLeftView, @NonNull TextView txtVersion,
      @NonNull UserLeftNavView userLeftNavView) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.contentNavLeft = contentNavLeft;
    this.ctnVersion = ctnVersion;
    this.imageView2 = imageView2;
    this.menuLeftView = menuLeftView;
    this.txtVersion = txtVersion;
    this.userLeftNavView = userLeftNavView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects; the parent,
    // when given, still supplies layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.nav_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavLeftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // contentNavLeft is the root cast, not a search result, so it needs no null check and
      // records no id. If the root were not a ConstraintLayout, this cast throws
      // ClassCastException before any later lookup runs.
      ConstraintLayout contentNavLeft = (ConstraintLayout) rootView;

      id = R.id.ctnVersion;
      ConstraintLayout ctnVersion = ViewBindings.findChildViewById(rootView, id);
      if (ctnVersion == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // MenuLeftView and UserLeftNavView are matched only by id; assigning to the declared type
      // throws ClassCastException if the view with that id has another class.
      id = R.id.menuLeftView;
      MenuLeftView menuLeftView = ViewBindings.findChildViewById(rootView, id);
      if (menuLeftView == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.userLeftNavView;
      UserLeftNavView userLeftNavView = ViewBindings.findChildViewById(rootView, id);
      if (userLeftNavView == null) {
        break missingId;
      }

      return new NavLeftLayoutBinding((ConstraintLayout) rootView, constraintLayout2,
          contentNavLeft, ctnVersion, imageView2, menuLeftView, txtVersion, userLeftNavView);
    }
    // Example: with ctnVersion absent, constraintLayout2 was found and the root cast done, so id
    // is R.id.ctnVersion when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
