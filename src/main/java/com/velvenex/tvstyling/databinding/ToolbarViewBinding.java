/*
 * Holds typed references to the views of the toolbar_view layout so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands the new root to bind.
 * bind looks up each required child by id in a fixed order and builds the binding only once every
 * lookup has succeeded. The first missing child aborts binding with a NullPointerException naming
 * that id's resource. The root is cast to ConstraintLayout and is also handed out as
 * contentConstraintLayout.
 */
package com.velvenex.tvstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.tvstyling.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind,
 * after each child lookup there has returned a non-null view.
 */
public final class ToolbarViewBinding implements ViewBinding {
  /**
   * Same object as contentConstraintLayout, since bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout centerConstraintLayout;

  @NonNull
  public final ImageView centerImagenView;

  @NonNull
  public final ConstraintLayout contentConstraintLayout;

  @NonNull
  public final CardView directoCardView;

  @NonNull
  public final ConstraintLayout directoConstraintLayout;

  @NonNull
  public final ImageView directoImageView;

  @NonNull
  public final ConstraintLayout leftConstraintLayout;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ConstraintLayout logOutConstraintLayout;

  @NonNull
  public final ImageView rightImageView;

  private ToolbarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout centerConstraintLayout, @NonNull ImageView centerImagenView,
      @NonNull ConstraintLayout contentConstraintLayout, @NonNull CardView directoCardView,
      @NonNull ConstraintLayout directoConstraintLayout, @NonNull ImageView directoImageView,
      @NonNull ConstraintLayout leftConstraintLayout, @NonNull ImageView leftImageView,
      @NonNull ConstraintLayout logOutConstraintLayout, @NonNull ImageView rightImageView) {
    this.rootView = rootView;
    this.centerConstraintLayout = centerConstraintLayout;
    this.centerImagenView = centerImagenView;
    this.contentConstraintLayout = contentConstraintLayout;
    this.directoCardView = directoCardView;
    this.directoConstraintLayout = directoConstraintLayout;
    this.directoImageView = directoImageView;
    this.leftConstraintLayout = leftConstraintLayout;
    this.leftImageView = leftImageView;
    this.logOutConstraintLayout = logOutConstraintLayout;
    this.rightImageView = rightImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by the explicit addView below, before bind runs.
    View root = inflater.inflate(R.layout.toolbar_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was searched last.
    missingId: {
      id = R.id.centerConstraintLayout;
      ConstraintLayout centerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.centerImagenView;
      ImageView centerImagenView = ViewBindings.findChildViewById(rootView, id);
      if (centerImagenView == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as contentConstraintLayout, so this step cannot
      // fail on a missing id, though a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout contentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.directoCardView;
      CardView directoCardView = ViewBindings.findChildViewById(rootView, id);
      if (directoCardView == null) {
        break missingId;
      }

      id = R.id.directoConstraintLayout;
      ConstraintLayout directoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (directoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.directoImageView;
      ImageView directoImageView = ViewBindings.findChildViewById(rootView, id);
      if (directoImageView == null) {
        break missingId;
      }

      id = R.id.leftConstraintLayout;
      ConstraintLayout leftConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftConstraintLayout == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.logOutConstraintLayout;
      ConstraintLayout logOutConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      // Reached only when all nine child lookups found a view.
      return new ToolbarViewBinding((ConstraintLayout) rootView, centerConstraintLayout,
          centerImagenView, contentConstraintLayout, directoCardView, directoConstraintLayout,
          directoImageView, leftConstraintLayout, leftImageView, logOutConstraintLayout,
          rightImageView);
    }
    // Example: if leftImageView is absent, the break at its check leaves id as R.id.leftImageView,
    // and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
