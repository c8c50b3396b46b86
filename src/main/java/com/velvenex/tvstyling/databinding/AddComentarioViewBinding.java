/*
 * Binds the add_comentario_view layout to typed references for its eleven named views plus its
 * ConstraintLayout root. Callers either inflate a fresh copy through one of the inflate overloads,
 * which end in bind, or pass an already-inflated root straight to bind. bind looks up every
 * required id in a fixed order and then either builds the holder or throws on the first view it
 * cannot find. Because the constructor is reachable only from bind, every instance has all of its
 * fields set. getRoot hands back the same root that was bound, so it can be added to a container
 * or set as content.
 */
package com.velvenex.tvstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.tvstyling.R;

@SuppressWarnings("unused")
public final class AddComentarioViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cancelarCardView;

  @NonNull
  public final TextView cancelarTextView;

  @NonNull
  public final EditText descripcionEditText;

  @NonNull
  public final TextView descripcionTextView;

  @NonNull
  public final CardView enviarCardView;

  @NonNull
  public final TextView enviarTextView;

  @NonNull
  public final CardView generalCardView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final EditText tituloEditText;

  @NonNull
  public final TextView tituloHiloTextView;

  @NonNull
  public final TextView tituloTextView;

  /**
   * Private so that instances come only from bind, which calls it only after every lookup has
   * returned non-null.
   */
  private AddComentarioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cancelarCardView, @NonNull TextView cancelarTextView,
      @NonNull EditText descripcionEditText, @NonNull TextView descripcionTextView,
      @NonNull CardView enviarCardView, @NonNull TextView enviarTextView,
      @NonNull CardView generalCardView, @NonNull Guideline guideline2,
      @NonNull EditText tituloEditText, @NonNull TextView tituloHiloTextView,
      @NonNull TextView tituloTextView) {
    this.rootView = rootView;
    this.cancelarCardView = cancelarCardView;
    this.cancelarTextView = cancelarTextView;
    this.descripcionEditText = descripcionEditText;
    this.descripcionTextView = descripcionTextView;
    this.enviarCardView = enviarCardView;
    this.enviarTextView = enviarTextView;
    this.generalCardView = generalCardView;
    this.guideline2 = guideline2;
    this.tituloEditText = tituloEditText;
    this.tituloHiloTextView = tituloHiloTextView;
    this.tituloTextView = tituloTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddComentarioViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params instead of ones built from a container,
    // and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddComentarioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new view, when
    // it attaches; passing parent still lets the root's layout attributes become matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.add_comentario_view, parent, false);
    if (attachToParent) {
      // Adding the view after inflating keeps root as the view handed to bind, whether or not it
      // is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddComentarioViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each null lookup breaks out of this block, which skips the constructor and falls through to
    // the throw below; lookups after the failed one are not attempted.
    missingId: {
      id = R.id.cancelarCardView;
      CardView cancelarCardView = ViewBindings.findChildViewById(rootView, id);
      if (cancelarCardView == null) {
        break missingId;
      }

      id = R.id.cancelarTextView;
      TextView cancelarTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelarTextView == null) {
        break missingId;
      }

      id = R.id.descripcionEditText;
      EditText descripcionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descripcionEditText == null) {
        break missingId;
      }

      id = R.id.descripcionTextView;
      TextView descripcionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descripcionTextView == null) {
        break missingId;
      }

      id = R.id.enviarCardView;
      CardView enviarCardView = ViewBindings.findChildViewById(rootView, id);
      if (enviarCardView == null) {
        break missingId;
      }

      id = R.id.enviarTextView;
      TextView enviarTextView = ViewBindings.findChildViewById(rootView, id);
      if (enviarTextView == null) {
        break missingId;
      }

      id = R.id.generalCardView;
      CardView generalCardView = ViewBindings.findChildViewById(rootView, id);
      if (generalCardView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tituloEditText;
      EditText tituloEditText = ViewBindings.findChildViewById(rootView, id);
      if (tituloEditText == null) {
        break missingId;
      }

      id = R.id.tituloHiloTextView;
      TextView tituloHiloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloHiloTextView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child id was found.
      return new AddComentarioViewBinding((ConstraintLayout) rootView, cancelarCardView,
          cancelarTextView, descripcionEditText, descripcionTextView, enviarCardView,
          enviarTextView, generalCardView, guideline2, tituloEditText, tituloHiloTextView,
          tituloTextView);
    }
    // Turns the failed id into its full resource name of the form package:id/name, so a missing
    // descripcionEditText is reported by that name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
