/*
 * Wraps one inflated instance of the presenter_video_number layout and exposes nine descendant
 * views, plus the root, as final fields. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required id in a fixed order and throws as soon as one is absent, so any binding
 * it returns holds only non-null references. The fields are set once at construction and point
 * into that one view tree, so they never follow views that are later replaced.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class PresenterVideoNumberBinding implements ViewBinding {
  /**
   * Same object as videoNumberConstraintLayout, since bind builds both by casting its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundSuperiorView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView carruselImageView;

  @NonNull
  public final TextView carruselTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline finGuideline;

  @NonNull
  public final Guideline inicioGuideline;

  @NonNull
  public final ImageView numberImageView;

  @NonNull
  public final CardView videoNumberCardView;

  @NonNull
  public final ConstraintLayout videoNumberConstraintLayout;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private PresenterVideoNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundSuperiorView, @NonNull View backgroundView,
      @NonNull ImageView carruselImageView, @NonNull TextView carruselTextView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline finGuideline,
      @NonNull Guideline inicioGuideline, @NonNull ImageView numberImageView,
      @NonNull CardView videoNumberCardView,
      @NonNull ConstraintLayout videoNumberConstraintLayout) {
    this.rootView = rootView;
    this.backgroundSuperiorView = backgroundSuperiorView;
    this.backgroundView = backgroundView;
    this.carruselImageView = carruselImageView;
    this.carruselTextView = carruselTextView;
    this.constraintLayout = constraintLayout;
    this.finGuideline = finGuideline;
    this.inicioGuideline = inicioGuideline;
    this.numberImageView = numberImageView;
    this.videoNumberCardView = videoNumberCardView;
    this.videoNumberConstraintLayout = videoNumberConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's XML layout parameters are not resolved against
   * any container until the view is added somewhere.
   */
  @NonNull
  public static PresenterVideoNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters that suit that
   * container, while attaching is done separately through addView. parent must be non-null
   * whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static PresenterVideoNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presenter_video_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterVideoNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that after a break it still names the first view not
    // found. The order of lookups therefore decides which id the error reports when several are
    // missing.
    missingId: {
      id = R.id.backgroundSuperiorView;
      View backgroundSuperiorView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSuperiorView == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.carruselImageView;
      // The lookup returns whatever type the assignment asks for. A view with this id of another
      // class therefore throws ClassCastException here instead of reaching the missing-view path.
      ImageView carruselImageView = ViewBindings.findChildViewById(rootView, id);
      if (carruselImageView == null) {
        break missingId;
      }

      id = R.id.carruselTextView;
      TextView carruselTextView = ViewBindings.findChildViewById(rootView, id);
      if (carruselTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.finGuideline;
      Guideline finGuideline = ViewBindings.findChildViewById(rootView, id);
      if (finGuideline == null) {
        break missingId;
      }

      id = R.id.inicioGuideline;
      Guideline inicioGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inicioGuideline == null) {
        break missingId;
      }

      id = R.id.numberImageView;
      ImageView numberImageView = ViewBindings.findChildViewById(rootView, id);
      if (numberImageView == null) {
        break missingId;
      }

      id = R.id.videoNumberCardView;
      CardView videoNumberCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoNumberCardView == null) {
        break missingId;
      }

      // The root itself serves as this view, so it needs no lookup and cannot be missing. A root
      // that is not a ConstraintLayout throws ClassCastException here, after all nine lookups have
      // passed.
      ConstraintLayout videoNumberConstraintLayout = (ConstraintLayout) rootView;

      return new PresenterVideoNumberBinding((ConstraintLayout) rootView, backgroundSuperiorView,
          backgroundView, carruselImageView, carruselTextView, constraintLayout, finGuideline,
          inicioGuideline, numberImageView, videoNumberCardView, videoNumberConstraintLayout);
    }
    // Example: if numberImageView is absent, id still holds R.id.numberImageView, and
    // getResourceName returns a name in the form package:id/numberImageView, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
