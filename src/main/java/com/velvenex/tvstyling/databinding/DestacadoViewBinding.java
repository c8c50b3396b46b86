/*
 * Binds destacado_view to typed references for a guideline, two TextViews, a plain View and an
 * ImageView under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds the five required views in a fixed order and builds the holder, or
 * throws an exception that names the first one absent.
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

@SuppressWarnings("unused")
public final class DestacadoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final TextView tituloVideoTextView;

  /**
   * Typed only as View, so any kind of view carrying this id satisfies bind, and callers get no
   * widget-specific methods from this field.
   */
  @NonNull
  public final View tituloView;

  @NonNull
  public final ImageView videoImageView;

  private DestacadoViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull TextView tituloTextView, @NonNull TextView tituloVideoTextView,
      @NonNull View tituloView, @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.tituloTextView = tituloTextView;
    this.tituloVideoTextView = tituloVideoTextView;
    this.tituloView = tituloView;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestacadoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestacadoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root rather than parent; parent
    // is still passed so the root's layout attributes yield proper LayoutParams.
    View root = inflater.inflate(R.layout.destacado_view, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards leaves root as the value passed on to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestacadoViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then still names that view for the message below. For
    // example, if tituloVideoTextView is missing, guideline3 and tituloTextView were found,
    // videoImageView is never searched for, and the exception reports tituloVideoTextView.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.tituloVideoTextView;
      TextView tituloVideoTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloVideoTextView == null) {
        break missingId;
      }

      id = R.id.tituloView;
      View tituloView = ViewBindings.findChildViewById(rootView, id);
      if (tituloView == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new DestacadoViewBinding((ConstraintLayout) rootView, guideline3, tituloTextView,
          tituloVideoTextView, tituloView, videoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
