/*
 * Wraps the recycler_noticia_small layout as typed final fields so callers avoid repeated
 * findViewById calls. The inflate overloads create the tree and pass its root to bind. bind looks
 * up eleven descendants by id in a fixed order, takes the root itself by cast, and builds the
 * instance only when all of them are present. Nested containers, the card and the guideline are
 * exposed alongside the text and image views, so callers can style or hide any of them.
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

public final class RecyclerNoticiaSmallBinding implements ViewBinding {
  /**
   * The item's top-level view, returned by getRoot. It is the same object as
   * noticiaSmallConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextView fechaNoticiaSmallTextView;

  /**
   * A Guideline is a View inside ConstraintLayout, so it is resolved by id like any other child
   * and must exist in the layout.
   */
  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CardView noticiaSmallCardView;

  /**
   * Set by casting rootView in bind, not by lookup. It therefore always equals rootView.
   */
  @NonNull
  public final ConstraintLayout noticiaSmallConstraintLayout;

  @NonNull
  public final ImageView noticiaSmallImageView;

  @NonNull
  public final ImageView shareNoticiaSmallImageView;

  @NonNull
  public final TextView tiempoLecturaSmallTextView;

  @NonNull
  public final TextView tituloNoticiaSmallTextView;

  @NonNull
  public final View view12;

  /**
   * Private, so instances come only from bind. At that point each argument has passed a null
   * check, or is the root itself.
   */
  private RecyclerNoticiaSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7,
      @NonNull TextView fechaNoticiaSmallTextView, @NonNull Guideline guideline36,
      @NonNull ImageView imageView9, @NonNull CardView noticiaSmallCardView,
      @NonNull ConstraintLayout noticiaSmallConstraintLayout, @NonNull ImageView noticiaSmallImageView,
      @NonNull ImageView shareNoticiaSmallImageView, @NonNull TextView tiempoLecturaSmallTextView,
      @NonNull TextView tituloNoticiaSmallTextView, @NonNull View view12) {
    this.rootView = rootView;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.fechaNoticiaSmallTextView = fechaNoticiaSmallTextView;
    this.guideline36 = guideline36;
    this.imageView9 = imageView9;
    this.noticiaSmallCardView = noticiaSmallCardView;
    this.noticiaSmallConstraintLayout = noticiaSmallConstraintLayout;
    this.noticiaSmallImageView = noticiaSmallImageView;
    this.shareNoticiaSmallImageView = shareNoticiaSmallImageView;
    this.tiempoLecturaSmallTextView = tiempoLecturaSmallTextView;
    this.tituloNoticiaSmallTextView = tituloNoticiaSmallTextView;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNoticiaSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNoticiaSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is inflated detached and then added
    // below, so bind always receives the layout's own root rather than the parent. This requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_noticia_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNoticiaSmallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.fechaNoticiaSmallTextView;
      TextView fechaNoticiaSmallTextView = ViewBindings.findChildViewById(rootView, id);
      if (fechaNoticiaSmallTextView == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.noticiaSmallCardView;
      CardView noticiaSmallCardView = ViewBindings.findChildViewById(rootView, id);
      if (noticiaSmallCardView == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so the root is cast here. A root of another type
      // throws ClassCastException, but only after the first six lookups succeed.
      ConstraintLayout noticiaSmallConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.noticiaSmallImageView;
      ImageView noticiaSmallImageView = ViewBindings.findChildViewById(rootView, id);
      if (noticiaSmallImageView == null) {
        break missingId;
      }

      id = R.id.shareNoticiaSmallImageView;
      ImageView shareNoticiaSmallImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareNoticiaSmallImageView == null) {
        break missingId;
      }

      id = R.id.tiempoLecturaSmallTextView;
      TextView tiempoLecturaSmallTextView = ViewBindings.findChildViewById(rootView, id);
      if (tiempoLecturaSmallTextView == null) {
        break missingId;
      }

      id = R.id.tituloNoticiaSmallTextView;
      TextView tituloNoticiaSmallTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloNoticiaSmallTextView == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      return new RecyclerNoticiaSmallBinding((ConstraintLayout) rootView, constraintLayout6,
          constraintLayout7, fechaNoticiaSmallTextView, guideline36, imageView9, noticiaSmallCardView,
          noticiaSmallConstraintLayout, noticiaSmallImageView, shareNoticiaSmallImageView,
          tiempoLecturaSmallTextView, tituloNoticiaSmallTextView, view12);
    }
    // Example: with constraintLayout6, constraintLayout7 and fechaNoticiaSmallTextView present but
    // guideline36 absent, id is R.id.guideline36. The exception names it as
    // package:id/guideline36. It is thrown as a NullPointerException, so callers cannot tell it
    // apart from other null failures by type alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
