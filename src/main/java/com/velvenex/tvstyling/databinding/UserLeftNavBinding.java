/*
 * Binds the user_left_nav layout, giving typed access to its text views, image views, a border
 * view and a guideline. inflate creates the layout and forwards the root to bind. bind resolves
 * seven children by id in sequence and fails fast on the first one that is absent. The root must
 * be a ConstraintLayout, cast only once every child has been found.
 */
package com.velvenex.tvstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.tvstyling.R;

/**
 * Each child field is checked for null in bind before the private constructor runs, so callers can
 * use every field without null checks.
 */
public final class UserLeftNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auxiliarTextView;

  @NonNull
  public final View borderUserView;

  /**
   * A layout helper rather than a visible view, yet still required: bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  @NonNull
  public final ImageView userImageView;

  private UserLeftNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auxiliarTextView, @NonNull View borderUserView,
      @NonNull Guideline guideline, @NonNull ImageView optionImageView,
      @NonNull TextView primaryTextView, @NonNull TextView secondaryTextView,
      @NonNull ImageView userImageView) {
    this.rootView = rootView;
    this.auxiliarTextView = auxiliarTextView;
    this.borderUserView = borderUserView;
    this.guideline = guideline;
    this.optionImageView = optionImageView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.userImageView = userImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLeftNavBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLeftNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes layout params, and
    // attaching happens through the addView call below.
    View root = inflater.inflate(R.layout.user_left_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLeftNavBinding bind(@NonNull View rootView) {
    int id;
    // Each check below breaks out of this block on a null lookup, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.auxiliarTextView;
      TextView auxiliarTextView = ViewBindings.findChildViewById(rootView, id);
      if (auxiliarTextView == null) {
        break missingId;
      }

      id = R.id.borderUserView;
      View borderUserView = ViewBindings.findChildViewById(rootView, id);
      if (borderUserView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A missing guideline aborts binding just like a missing visible view.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.optionImageView;
      ImageView optionImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionImageView == null) {
        break missingId;
      }

      id = R.id.primaryTextView;
      TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      TextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new UserLeftNavBinding((ConstraintLayout) rootView, auxiliarTextView, borderUserView,
          guideline, optionImageView, primaryTextView, secondaryTextView, userImageView);
    }
    // Example: if secondaryTextView is missing, id still equals R.id.secondaryTextView, so the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
