/*
 * Binds the activity_detalles_video layout to typed fields: a fragment container plus a premium
 * section made of a constraint layout, an image and a text view. inflate creates the tree and
 * passes its root to bind, which requires all four views and otherwise throws. A layout edit that
 * removes or renames one of them therefore fails at bind time rather than later.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

/**
 * A view binding for the {@code activity_detalles_video.xml} layout.
 */
public final class ActivityDetallesVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView detallesVideoFragment;

  @NonNull
  public final ConstraintLayout premiumConstraintLayout;

  @NonNull
  public final ImageView premiumImageView;

  @NonNull
  public final TextView premiumTextView;

  private ActivityDetallesVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView detallesVideoFragment,
      @NonNull ConstraintLayout premiumConstraintLayout, @NonNull ImageView premiumImageView,
      @NonNull TextView premiumTextView) {
    this.rootView = rootView;
    this.detallesVideoFragment = detallesVideoFragment;
    this.premiumConstraintLayout = premiumConstraintLayout;
    this.premiumImageView = premiumImageView;
    this.premiumTextView = premiumTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetallesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetallesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with a parent gives the root layout params from that
    // parent. The manual addView below then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detalles_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetallesVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each miss records its ID and breaks out of this block, so
    // only the first missing view is reported. For example, with premiumImageView and
    // premiumTextView both absent, the message names premiumImageView.
    missingId: {
      // R.id.detalles_video_fragment
      FragmentContainerView detallesVideoFragment = ViewBindings.findChildViewById(rootView,
          R.id.detalles_video_fragment);
      if (detallesVideoFragment == null) {
        id = R.id.detalles_video_fragment;
        break missingId;
      }

      // R.id.premiumConstraintLayout
      ConstraintLayout premiumConstraintLayout = ViewBindings.findChildViewById(rootView,
          R.id.premiumConstraintLayout);
      if (premiumConstraintLayout == null) {
        id = R.id.premiumConstraintLayout;
        break missingId;
      }

      // R.id.premiumImageView
      ImageView premiumImageView = ViewBindings.findChildViewById(rootView,
          R.id.premiumImageView);
      if (premiumImageView == null) {
        id = R.id.premiumImageView;
        break missingId;
      }

      // R.id.premiumTextView
      TextView premiumTextView = ViewBindings.findChildViewById(rootView, R.id.premiumTextView);
      if (premiumTextView == null) {
        id = R.id.premiumTextView;
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new ActivityDetallesVideoBinding((ConstraintLayout) rootView, detallesVideoFragment,
          premiumConstraintLayout, premiumImageView, premiumTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
