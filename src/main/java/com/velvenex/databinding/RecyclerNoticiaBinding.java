/*
 * Binds the recycler_noticia layout to seven looked-up descendant views and to its
 * ConstraintLayout root, which also serves as noticiaConstraintLayout. Callers either inflate
 * through one of the two inflate methods or bind an existing root, and both paths end in bind.
 * bind throws NullPointerException naming the first absent id in lookup order, so any binding it
 * returns has every field non-null.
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

public final class RecyclerNoticiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fechaNoticiaTextView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final CardView noticiaCardView;

  /**
   * Same object as rootView. bind reuses the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout noticiaConstraintLayout;

  @NonNull
  public final ImageView noticiaImageView;

  @NonNull
  public final ImageView shareNoticiaImageView;

  @NonNull
  public final TextView tiempoLecturaTextView;

  @NonNull
  public final TextView tituloNoticiaTextView;

  /**
   * Private. Parameter order matches the field order, and several arguments share a type, so
   * reordering them would compile but bind the wrong views.
   */
  private RecyclerNoticiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fechaNoticiaTextView, @NonNull ImageView imageView9,
      @NonNull CardView noticiaCardView, @NonNull ConstraintLayout noticiaConstraintLayout,
      @NonNull ImageView noticiaImageView, @NonNull ImageView shareNoticiaImageView,
      @NonNull TextView tiempoLecturaTextView, @NonNull TextView tituloNoticiaTextView) {
    this.rootView = rootView;
    this.fechaNoticiaTextView = fechaNoticiaTextView;
    this.imageView9 = imageView9;
    this.noticiaCardView = noticiaCardView;
    this.noticiaConstraintLayout = noticiaConstraintLayout;
    this.noticiaImageView = noticiaImageView;
    this.shareNoticiaImageView = shareNoticiaImageView;
    this.tiempoLecturaTextView = tiempoLecturaTextView;
    this.tituloNoticiaTextView = tituloNoticiaTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. The root's XML layout parameters are applied only once it is added to a
   * parent.
   */
  @NonNull
  public static RecyclerNoticiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater just for layout parameters, and addView attaches the view when
   * requested. A true attachToParent with a null parent fails at that call.
   */
  @NonNull
  public static RecyclerNoticiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_noticia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNoticiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.fechaNoticiaTextView;
      TextView fechaNoticiaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fechaNoticiaTextView == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.noticiaCardView;
      CardView noticiaCardView = ViewBindings.findChildViewById(rootView, id);
      if (noticiaCardView == null) {
        break missingId;
      }

      // Taken from the root between lookups. It sets no id and cannot be missing, but a root that
      // is not a ConstraintLayout throws ClassCastException here, after only three lookups.
      ConstraintLayout noticiaConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.noticiaImageView;
      ImageView noticiaImageView = ViewBindings.findChildViewById(rootView, id);
      if (noticiaImageView == null) {
        break missingId;
      }

      id = R.id.shareNoticiaImageView;
      ImageView shareNoticiaImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareNoticiaImageView == null) {
        break missingId;
      }

      id = R.id.tiempoLecturaTextView;
      TextView tiempoLecturaTextView = ViewBindings.findChildViewById(rootView, id);
      if (tiempoLecturaTextView == null) {
        break missingId;
      }

      id = R.id.tituloNoticiaTextView;
      TextView tituloNoticiaTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloNoticiaTextView == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and noticiaConstraintLayout refer to the
      // same ConstraintLayout.
      return new RecyclerNoticiaBinding((ConstraintLayout) rootView, fechaNoticiaTextView,
          imageView9, noticiaCardView, noticiaConstraintLayout, noticiaImageView,
          shareNoticiaImageView, tiempoLecturaTextView, tituloNoticiaTextView);
    }
    // Example: with tiempoLecturaTextView absent, id holds R.id.tiempoLecturaTextView and the
    // message ends with a name in the form package:id/tiempoLecturaTextView. tituloNoticiaTextView
    // is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
