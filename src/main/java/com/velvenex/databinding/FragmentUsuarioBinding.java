/*
 * Wraps fragment_usuario: a ConstraintLayout root with two Buttons, three ImageViews, four
 * Guidelines, two TextViews and a plain View. inflate builds the tree and hands it to bind, which
 * checks all twelve children in a fixed order and returns a binding only if each one is present.
 * Otherwise bind throws, naming the first missing id. All fields are final and assigned once in
 * the private constructor, so a returned binding never holds null.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class FragmentUsuarioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view with this id must be a Button or a subclass, or the assignment in
   * bind throws ClassCastException. The same holds for cambiarTextView.
   */
  @NonNull
  public final Button accederTextView;

  @NonNull
  public final Button cambiarTextView;

  @NonNull
  public final ImageView cuentaAtrasImagenView;

  /**
   * Guidelines take no input and draw nothing, yet each is required: a layout without guideline15
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final TextView suscripcionTextView;

  /**
   * A plain View, so any view class with this id satisfies its lookup.
   */
  @NonNull
  public final View suscripcionView;

  @NonNull
  public final ImageView usuarioImagenView;

  @NonNull
  public final TextView usuarioTextView;

  /**
   * Private; the only path to an instance is bind, after each of the twelve references is known to
   * be non-null.
   */
  private FragmentUsuarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button accederTextView, @NonNull Button cambiarTextView,
      @NonNull ImageView cuentaAtrasImagenView, @NonNull Guideline guideline15,
      @NonNull Guideline guideline18, @NonNull Guideline guideline19,
      @NonNull Guideline guideline20, @NonNull ImageView leftImageView,
      @NonNull TextView suscripcionTextView, @NonNull View suscripcionView,
      @NonNull ImageView usuarioImagenView, @NonNull TextView usuarioTextView) {
    this.rootView = rootView;
    this.accederTextView = accederTextView;
    this.cambiarTextView = cambiarTextView;
    this.cuentaAtrasImagenView = cuentaAtrasImagenView;
    this.guideline15 = guideline15;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline20 = guideline20;
    this.leftImageView = leftImageView;
    this.suscripcionTextView = suscripcionTextView;
    this.suscripcionView = suscripcionView;
    this.usuarioImagenView = usuarioImagenView;
    this.usuarioTextView = usuarioTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsuarioBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The twelve lookups run in order. For example, if only guideline19 and usuarioTextView are
      // missing, guideline19 is reported because it is checked first.
      id = R.id.accederTextView;
      Button accederTextView = ViewBindings.findChildViewById(rootView, id);
      if (accederTextView == null) {
        break missingId;
      }

      id = R.id.cambiarTextView;
      Button cambiarTextView = ViewBindings.findChildViewById(rootView, id);
      if (cambiarTextView == null) {
        break missingId;
      }

      id = R.id.cuentaAtrasImagenView;
      ImageView cuentaAtrasImagenView = ViewBindings.findChildViewById(rootView, id);
      if (cuentaAtrasImagenView == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.suscripcionTextView;
      TextView suscripcionTextView = ViewBindings.findChildViewById(rootView, id);
      if (suscripcionTextView == null) {
        break missingId;
      }

      id = R.id.suscripcionView;
      View suscripcionView = ViewBindings.findChildViewById(rootView, id);
      if (suscripcionView == null) {
        break missingId;
      }

      id = R.id.usuarioImagenView;
      ImageView usuarioImagenView = ViewBindings.findChildViewById(rootView, id);
      if (usuarioImagenView == null) {
        break missingId;
      }

      id = R.id.usuarioTextView;
      TextView usuarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (usuarioTextView == null) {
        break missingId;
      }

      // Reached only after all twelve views were found. The cast throws ClassCastException when
      // the root is not a ConstraintLayout.
      return new FragmentUsuarioBinding((ConstraintLayout) rootView, accederTextView, cambiarTextView,
          cuentaAtrasImagenView, guideline15, guideline18, guideline19, guideline20,
          leftImageView, suscripcionTextView, suscripcionView, usuarioImagenView, usuarioTextView);
    }
    // getResourceName returns the package-qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null returned, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
