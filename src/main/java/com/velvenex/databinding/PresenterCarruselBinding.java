/*
 * Binds the views of the presenter_carrusel layout to typed final fields so callers reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up every required child by its R.id value in a fixed order. It calls the private constructor
 * only once all of them are found, so a constructed instance never holds a null field; otherwise
 * it throws, naming the first id it could not find.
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

public final class PresenterCarruselBinding implements ViewBinding {
  /**
   * Top-level view of the layout, the same object passed to bind. bind casts it only after every
   * lookup succeeds, so a layout whose root is not a ConstraintLayout fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eighteen carrusel fields form six numbered groups, 1 to 6, each holding two ImageViews and
   * one plain View. bind fills them in that numeric order, so when several are absent the
   * lowest-numbered missing view is the one reported.
   */
  @NonNull
  public final ImageView carrusel1BienImageView;

  @NonNull
  public final ImageView carrusel1ImageView;

  @NonNull
  public final View carrusel1View;

  @NonNull
  public final ImageView carrusel2BienImageView;

  @NonNull
  public final ImageView carrusel2ImageView;

  @NonNull
  public final View carrusel2View;

  @NonNull
  public final ImageView carrusel3BienImageView;

  @NonNull
  public final ImageView carrusel3ImageView;

  @NonNull
  public final View carrusel3View;

  @NonNull
  public final ImageView carrusel4BienImageView;

  @NonNull
  public final ImageView carrusel4ImageView;

  @NonNull
  public final View carrusel4View;

  @NonNull
  public final ImageView carrusel5BienImageView;

  @NonNull
  public final ImageView carrusel5ImageView;

  @NonNull
  public final View carrusel5View;

  @NonNull
  public final ImageView carrusel6BienImageView;

  @NonNull
  public final ImageView carrusel6ImageView;

  @NonNull
  public final View carrusel6View;

  /**
   * Looked up by its own id like the other children, so unlike the matching fields in the
   * Destacado and DetallesCaratula bindings it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout carruselConstraintLayout;

  @NonNull
  public final TextView descripcionEditText;

  @NonNull
  public final TextView fechaTextView;

  /**
   * bind checks the ten Guideline fields in the order 10, 11, 12, 13, 17, then 5 to 9, which
   * decides which one is named when several are absent.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView sliderImageView;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final View view4;

  private PresenterCarruselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView carrusel1BienImageView, @NonNull ImageView carrusel1ImageView,
      @NonNull View carrusel1View, @NonNull ImageView carrusel2BienImageView,
      @NonNull ImageView carrusel2ImageView, @NonNull View carrusel2View,
      @NonNull ImageView carrusel3BienImageView, @NonNull ImageView carrusel3ImageView,
      @NonNull View carrusel3View, @NonNull ImageView carrusel4BienImageView,
      @NonNull ImageView carrusel4ImageView, @NonNull View carrusel4View,
      @NonNull ImageView carrusel5BienImageView, @NonNull ImageView carrusel5ImageView,
      @NonNull View carrusel5View, @NonNull ImageView carrusel6BienImageView,
      @NonNull ImageView carrusel6ImageView, @NonNull View carrusel6View,
      @NonNull ConstraintLayout carruselConstraintLayout, @NonNull TextView descripcionEditText,
      @NonNull TextView fechaTextView, @NonNull Guideline guideline10,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull Guideline guideline17,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guideline8, @NonNull Guideline guideline9,
      @NonNull ImageView sliderImageView, @NonNull TextView tituloTextView, @NonNull View view4) {
    // Argument order here must match bind's call at the end of its block, because many parameters
    // share the same type and a swap would still compile.
    this.rootView = rootView;
    this.carrusel1BienImageView = carrusel1BienImageView;
    this.carrusel1ImageView = carrusel1ImageView;
    this.carrusel1View = carrusel1View;
    this.carrusel2BienImageView = carrusel2BienImageView;
    this.carrusel2ImageView = carrusel2ImageView;
    this.carrusel2View = carrusel2View;
    this.carrusel3BienImageView = carrusel3BienImageView;
    this.carrusel3ImageView = carrusel3ImageView;
    this.carrusel3View = carrusel3View;
    this.carrusel4BienImageView = carrusel4BienImageView;
    this.carrusel4ImageView = carrusel4ImageView;
    this.carrusel4View = carrusel4View;
    this.carrusel5BienImageView = carrusel5BienImageView;
    this.carrusel5ImageView = carrusel5ImageView;
    this.carrusel5View = carrusel5View;
    this.carrusel6BienImageView = carrusel6BienImageView;
    this.carrusel6ImageView = carrusel6ImageView;
    this.carrusel6View = carrusel6View;
    this.carruselConstraintLayout = carruselConstraintLayout;
    this.descripcionEditText = descripcionEditText;
    this.fechaTextView = fechaTextView;
    this.guideline10 = guideline10;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline17 = guideline17;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.sliderImageView = sliderImageView;
    this.tituloTextView = tituloTextView;
    this.view4 = view4;
  }

  /**
   * Returns the root the binding was built on, so a caller that inflated with attachToParent false
   * can add it to a hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static PresenterCarruselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is then added with parent.addView.
   */
  @NonNull
  public static PresenterCarruselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root and not the parent. Passing parent still lets the inflater build layout params for that
    // root.
    View root = inflater.inflate(R.layout.presenter_carrusel, parent, false);
    // Attaching after inflation adds the root as the last child of parent, using the params built
    // in the previous step.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static PresenterCarruselBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with break.
    // Full success returns from inside the block and never reaches the throw.
    missingId: {
      // Example: if the layout lacks carrusel2ImageView, the first four lookups succeed and id is
      // then set to R.id.carrusel2ImageView. That lookup returns null, and the break leaves this
      // id for the message.
      id = R.id.carrusel1BienImageView;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is assigned to the declared type, so a view with the right id but a different class
      // fails with ClassCastException.
      ImageView carrusel1BienImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel1BienImageView == null) {
        break missingId;
      }

      id = R.id.carrusel1ImageView;
      ImageView carrusel1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel1ImageView == null) {
        break missingId;
      }

      id = R.id.carrusel1View;
      View carrusel1View = ViewBindings.findChildViewById(rootView, id);
      if (carrusel1View == null) {
        break missingId;
      }

      id = R.id.carrusel2BienImageView;
      ImageView carrusel2BienImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel2BienImageView == null) {
        break missingId;
      }

      id = R.id.carrusel2ImageView;
      ImageView carrusel2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel2ImageView == null) {
        break missingId;
      }

      id = R.id.carrusel2View;
      View carrusel2View = ViewBindings.findChildViewById(rootView, id);
      if (carrusel2View == null) {
        break missingId;
      }

      id = R.id.carrusel3BienImageView;
      ImageView carrusel3BienImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel3BienImageView == null) {
        break missingId;
      }

      id = R.id.carrusel3ImageView;
      ImageView carrusel3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel3ImageView == null) {
        break missingId;
      }

      id = R.id.carrusel3View;
      View carrusel3View = ViewBindings.findChildViewById(rootView, id);
      if (carrusel3View == null) {
        break missingId;
      }

      id = R.id.carrusel4BienImageView;
      ImageView carrusel4BienImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel4BienImageView == null) {
        break missingId;
      }

      id = R.id.carrusel4ImageView;
      ImageView carrusel4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel4ImageView == null) {
        break missingId;
      }

      id = R.id.carrusel4View;
      View carrusel4View = ViewBindings.findChildViewById(rootView, id);
      if (carrusel4View == null) {
        break missingId;
      }

      id = R.id.carrusel5BienImageView;
      ImageView carrusel5BienImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel5BienImageView == null) {
        break missingId;
      }

      id = R.id.carrusel5ImageView;
      ImageView carrusel5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel5ImageView == null) {
        break missingId;
      }

      id = R.id.carrusel5View;
      View carrusel5View = ViewBindings.findChildViewById(rootView, id);
      if (carrusel5View == null) {
        break missingId;
      }

      id = R.id.carrusel6BienImageView;
      ImageView carrusel6BienImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel6BienImageView == null) {
        break missingId;
      }

      id = R.id.carrusel6ImageView;
      ImageView carrusel6ImageView = ViewBindings.findChildViewById(rootView, id);
      if (carrusel6ImageView == null) {
        break missingId;
      }

      id = R.id.carrusel6View;
      View carrusel6View = ViewBindings.findChildViewById(rootView, id);
      if (carrusel6View == null) {
        break missingId;
      }

      id = R.id.carruselConstraintLayout;
      ConstraintLayout carruselConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (carruselConstraintLayout == null) {
        break missingId;
      }

      id = R.id.descripcionEditText;
      TextView descripcionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descripcionEditText == null) {
        break missingId;
      }

      id = R.id.fechaTextView;
      TextView fechaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fechaTextView == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.sliderImageView;
      ImageView sliderImageView = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all thirty-four child
      // views were found.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast happens only here, after the lookups, so a missing child is reported before
      // a wrong root type would be.
      return new PresenterCarruselBinding((ConstraintLayout) rootView, carrusel1BienImageView,
          carrusel1ImageView, carrusel1View, carrusel2BienImageView, carrusel2ImageView,
          carrusel2View, carrusel3BienImageView, carrusel3ImageView, carrusel3View,
          carrusel4BienImageView, carrusel4ImageView, carrusel4View, carrusel5BienImageView,
          carrusel5ImageView, carrusel5View, carrusel6BienImageView, carrusel6ImageView,
          carrusel6View, carruselConstraintLayout, descripcionEditText, fechaTextView, guideline10,
          guideline11, guideline12, guideline13, guideline17, guideline5, guideline6, guideline7,
          guideline8, guideline9, sliderImageView, tituloTextView, view4);
    }
    // getResourceName turns the numeric id back into its resource name, of the form
    // package:id/entry, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reaches callers of inflate and bind directly, since neither of them
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
