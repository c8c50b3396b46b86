/*
 * Binds the presenter_canal_horizontal layout to the same set of fields as PresenterCanalBinding.
 * Those are a background View, a CardView, the ConstraintLayout root under a second name, an
 * ImageView, a TextView and an inner ConstraintLayout. Only the inflated layout resource differs,
 * so this layout must carry the same ids and view types for bind to succeed. Either inflate
 * overload goes through bind, which stops at the first missing child and throws with its resource
 * name.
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

public final class PresenterCanalHorizontalBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type narrows the interface's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CardView canalCardView;

  @NonNull
  public final ConstraintLayout canalConstraintLayout;

  @NonNull
  public final ImageView canalImageView;

  @NonNull
  public final TextView canalTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  private PresenterCanalHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull CardView canalCardView,
      @NonNull ConstraintLayout canalConstraintLayout, @NonNull ImageView canalImageView,
      @NonNull TextView canalTextView, @NonNull ConstraintLayout constraintLayout) {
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
  public static PresenterCanalHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterCanalHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind needs; the
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.presenter_canal_horizontal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterCanalHorizontalBinding bind(@NonNull View rootView) {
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

      // No lookup here: the root cast is reused as canalConstraintLayout. id still names
      // R.id.canalCardView at this point, which does not matter because the next assignment
      // replaces it before any break.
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

      return new PresenterCanalHorizontalBinding((ConstraintLayout) rootView, backgroundView,
          canalCardView, canalConstraintLayout, canalImageView, canalTextView, constraintLayout);
    }
    // Example: with constraintLayout missing, all four earlier steps succeed and id is
    // R.id.constraintLayout when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
