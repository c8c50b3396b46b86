/*
 * Binds the presenter_canal layout, a ConstraintLayout root holding a background View, a CardView,
 * an ImageView, a TextView and an inner ConstraintLayout. inflate and bind work as a pair. inflate
 * creates the tree without letting the inflater attach it, optionally adds it to parent, and
 * passes the layout root to bind. bind checks each child in a fixed order and throws on the first
 * absent one.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class PresenterCanalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CardView canalCardView;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout canalConstraintLayout;

  @NonNull
  public final ImageView canalImageView;

  @NonNull
  public final TextView canalTextView;

  /**
   * A child found by R.id.constraintLayout, distinct from canalConstraintLayout, which is the
   * root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  private PresenterCanalBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull CardView canalCardView, @NonNull ConstraintLayout canalConstraintLayout,
      @NonNull ImageView canalImageView, @NonNull TextView canalTextView,
      @NonNull ConstraintLayout constraintLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.canalCardView = canalCardView;
    this.canalConstraintLayout = canalConstraintLayout;
    this.canalImageView = canalImageView;
    this.canalTextView = canalTextView;
    this.constraintLayout = constraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterCanalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterCanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent, so bind sees
    // the right view; a non-null parent still supplies layout params, and attaching needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.presenter_canal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterCanalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.canalCardView;
      CardView canalCardView = ViewBindings.findChildViewById(rootView, id);
      if (canalCardView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so nothing can be null here; only the cast can fail.
      ConstraintLayout canalConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.canalImageView;
      ImageView canalImageView = ViewBindings.findChildViewById(rootView, id);
      if (canalImageView == null) {
        break missingId;
      }

      id = R.id.canalTextView;
      TextView canalTextView = ViewBindings.findChildViewById(rootView, id);
      if (canalTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      return new PresenterCanalBinding((ConstraintLayout) rootView, backgroundView, canalCardView,
          canalConstraintLayout, canalImageView, canalTextView, constraintLayout);
    }
    // Example: if canalImageView is missing, backgroundView and canalCardView were found first and
    // id is R.id.canalImageView. canalTextView and constraintLayout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
