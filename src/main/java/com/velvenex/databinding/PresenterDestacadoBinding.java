/*
 * Binds the presenter_destacado layout to typed fields: a card, an image, three TextViews, two
 * Guidelines and view3, plus the root ConstraintLayout, which is exposed twice. Both inflate
 * methods end in bind. bind looks up each child by id in field order and only then builds the
 * instance; otherwise it throws with the resource name of the first missing id.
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

public final class PresenterDestacadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descripcionDestacadoTextView;

  @NonNull
  public final CardView destacadoCardView;

  /**
   * Same object as rootView: bind takes it from the root by a cast, not by an id lookup, so it is
   * always the layout's top-level view.
   */
  @NonNull
  public final ConstraintLayout destacadoConstraintLayout;

  @NonNull
  public final ImageView destacadoImageView;

  @NonNull
  public final TextView fechaDestacadoTextView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView tituloDestacadoTextView;

  @NonNull
  public final View view3;

  /**
   * Receives the root twice, once as rootView and once as destacadoConstraintLayout, because bind
   * passes the same view for both.
   */
  private PresenterDestacadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descripcionDestacadoTextView, @NonNull CardView destacadoCardView,
      @NonNull ConstraintLayout destacadoConstraintLayout, @NonNull ImageView destacadoImageView,
      @NonNull TextView fechaDestacadoTextView, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull TextView tituloDestacadoTextView, @NonNull View view3) {
    this.rootView = rootView;
    this.descripcionDestacadoTextView = descripcionDestacadoTextView;
    this.destacadoCardView = destacadoCardView;
    this.destacadoConstraintLayout = destacadoConstraintLayout;
    this.destacadoImageView = destacadoImageView;
    this.fechaDestacadoTextView = fechaDestacadoTextView;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.tituloDestacadoTextView = tituloDestacadoTextView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterDestacadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterDestacadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root. Attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.presenter_destacado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterDestacadoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A full run returns from inside the labeled block; only a break reaches the throw below.
    missingId: {
      id = R.id.descripcionDestacadoTextView;
      TextView descripcionDestacadoTextView = ViewBindings.findChildViewById(rootView, id);
      if (descripcionDestacadoTextView == null) {
        break missingId;
      }

      id = R.id.destacadoCardView;
      CardView destacadoCardView = ViewBindings.findChildViewById(rootView, id);
      if (destacadoCardView == null) {
        break missingId;
      }

      // No id is set or checked here, so this step is never the one reported. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before the remaining lookups run.
      ConstraintLayout destacadoConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.destacadoImageView;
      ImageView destacadoImageView = ViewBindings.findChildViewById(rootView, id);
      if (destacadoImageView == null) {
        break missingId;
      }

      id = R.id.fechaDestacadoTextView;
      TextView fechaDestacadoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fechaDestacadoTextView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.tituloDestacadoTextView;
      TextView tituloDestacadoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloDestacadoTextView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new PresenterDestacadoBinding((ConstraintLayout) rootView, descripcionDestacadoTextView,
          destacadoCardView, destacadoConstraintLayout, destacadoImageView, fechaDestacadoTextView,
          guideline4, guideline5, tituloDestacadoTextView, view3);
    }
    // Example: a layout without view3 passes the seven earlier lookups, leaving id as R.id.view3,
    // so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
