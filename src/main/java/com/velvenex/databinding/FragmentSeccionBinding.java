/*
 * Wraps fragment_seccion, whose root is a NestedScrollView containing two ConstraintLayouts, a
 * LinearLayout, two ImageViews and two TextViews. bind looks up seven children by id in order. The
 * eighth field, seccionNestedScrollView, is not looked up; it is the root itself, so it and
 * getRoot return the same object. The inflate methods build the tree and delegate to bind, and a
 * missing child makes bind throw with that child's resource name.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class FragmentSeccionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout descripcionConstraintLayout;

  @NonNull
  public final TextView descripcionSeccionTextView;

  @NonNull
  public final LinearLayout gridLinealLayout;

  @NonNull
  public final ConstraintLayout masConstraintLayout;

  @NonNull
  public final ImageView masImageView;

  @NonNull
  public final TextView masTextView;

  @NonNull
  public final ImageView seccionImageView;

  /**
   * The same reference as rootView; bind sets it from the cast root, not from a child lookup.
   */
  @NonNull
  public final NestedScrollView seccionNestedScrollView;

  private FragmentSeccionBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout descripcionConstraintLayout,
      @NonNull TextView descripcionSeccionTextView, @NonNull LinearLayout gridLinealLayout,
      @NonNull ConstraintLayout masConstraintLayout, @NonNull ImageView masImageView,
      @NonNull TextView masTextView, @NonNull ImageView seccionImageView,
      @NonNull NestedScrollView seccionNestedScrollView) {
    this.rootView = rootView;
    this.descripcionConstraintLayout = descripcionConstraintLayout;
    this.descripcionSeccionTextView = descripcionSeccionTextView;
    this.gridLinealLayout = gridLinealLayout;
    this.masConstraintLayout = masConstraintLayout;
    this.masImageView = masImageView;
    this.masTextView = masTextView;
    this.seccionImageView = seccionImageView;
    this.seccionNestedScrollView = seccionNestedScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Adding to it happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_seccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeccionBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // There are seven lookups, and the first null one jumps to the error with its id. For
      // example, a layout lacking both masImageView and seccionImageView reports masImageView,
      // because it is checked first.
      id = R.id.descripcionConstraintLayout;
      ConstraintLayout descripcionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (descripcionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.descripcionSeccionTextView;
      TextView descripcionSeccionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descripcionSeccionTextView == null) {
        break missingId;
      }

      id = R.id.gridLinealLayout;
      LinearLayout gridLinealLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLinealLayout == null) {
        break missingId;
      }

      id = R.id.masConstraintLayout;
      ConstraintLayout masConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (masConstraintLayout == null) {
        break missingId;
      }

      id = R.id.masImageView;
      ImageView masImageView = ViewBindings.findChildViewById(rootView, id);
      if (masImageView == null) {
        break missingId;
      }

      id = R.id.masTextView;
      TextView masTextView = ViewBindings.findChildViewById(rootView, id);
      if (masTextView == null) {
        break missingId;
      }

      id = R.id.seccionImageView;
      ImageView seccionImageView = ViewBindings.findChildViewById(rootView, id);
      if (seccionImageView == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, so the root cannot be found that way; the
      // root itself is used. This cast also fails with ClassCastException before the constructor
      // if the root is not a NestedScrollView.
      NestedScrollView seccionNestedScrollView = (NestedScrollView) rootView;

      return new FragmentSeccionBinding((NestedScrollView) rootView, descripcionConstraintLayout,
          descripcionSeccionTextView, gridLinealLayout, masConstraintLayout, masImageView,
          masTextView, seccionImageView, seccionNestedScrollView);
    }
    // Only reached via a break, so id is always one of the seven looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
