/*
 * Binds the recycler_carrusel layout to three looked-up child views and to its ConstraintLayout
 * root, which also serves as carruselConstraintLayout. Both inflate variants build the view tree
 * and pass it to bind. bind throws NullPointerException naming the first absent id, so every
 * instance it returns has all fields set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class RecyclerCarruselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, because bind assigns both from its argument.
   */
  @NonNull
  public final ConstraintLayout carruselConstraintLayout;

  @NonNull
  public final ImageView carruselImageView;

  @NonNull
  public final TextView carruselTextView;

  @NonNull
  public final Guideline guideline26;

  private RecyclerCarruselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carruselConstraintLayout, @NonNull ImageView carruselImageView,
      @NonNull TextView carruselTextView, @NonNull Guideline guideline26) {
    this.rootView = rootView;
    this.carruselConstraintLayout = carruselConstraintLayout;
    this.carruselImageView = carruselImageView;
    this.carruselTextView = carruselTextView;
    this.guideline26 = guideline26;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. The root's XML layout parameters are not applied until the view is attached
   * to a parent.
   */
  @NonNull
  public static RecyclerCarruselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attach set to false gives the root layout parameters that match
   * that parent. addView then attaches it when asked, which requires a non-null parent.
   */
  @NonNull
  public static RecyclerCarruselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_carrusel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCarruselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout carruselConstraintLayout = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the view that was not found.
      id = R.id.carruselImageView;
      ImageView carruselImageView = ViewBindings.findChildViewById(rootView, id);
      if (carruselImageView == null) {
        break missingId;
      }

      id = R.id.carruselTextView;
      TextView carruselTextView = ViewBindings.findChildViewById(rootView, id);
      if (carruselTextView == null) {
        break missingId;
      }

      id = R.id.guideline26;
      Guideline guideline26 = ViewBindings.findChildViewById(rootView, id);
      if (guideline26 == null) {
        break missingId;
      }

      return new RecyclerCarruselBinding((ConstraintLayout) rootView, carruselConstraintLayout,
          carruselImageView, carruselTextView, guideline26);
    }
    // Example: a layout without guideline26 breaks out with id equal to R.id.guideline26, and the
    // message ends in that id's resource name, in the form package:id/guideline26.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
