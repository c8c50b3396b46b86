/*
 * Wraps the recycler_noticia_principal layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which resolves every required child by id and only then calls the private
 * constructor. bind can also be called directly on a root inflated elsewhere. The root
 * ConstraintLayout is held twice, as rootView and as noticiaBigConstraintLayout, because bind
 * takes both from the same cast of the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class RecyclerNoticiaPrincipalBinding implements ViewBinding {
  /**
   * getRoot returns this view as the whole item. It is the same object as
   * noticiaBigConstraintLayout, so changes made through either field affect one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fechaNoticiaBigTextView;

  @NonNull
  public final ImageView imageView9;

  /**
   * Not found by lookup: bind casts rootView itself into this field.
   */
  @NonNull
  public final ConstraintLayout noticiaBigConstraintLayout;

  @NonNull
  public final ImageView noticiaBigImageView;

  @NonNull
  public final ImageView shareNoticiaBigImageView;

  @NonNull
  public final TextView tiempoLecturaBigTextView;

  @NonNull
  public final TextView tituloNoticiaBigTextView;

  @NonNull
  public final View view11;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null
   * once an instance exists.
   */
  private RecyclerNoticiaPrincipalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fechaNoticiaBigTextView, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout noticiaBigConstraintLayout, @NonNull ImageView noticiaBigImageView,
      @NonNull ImageView shareNoticiaBigImageView, @NonNull TextView tiempoLecturaBigTextView,
      @NonNull TextView tituloNoticiaBigTextView, @NonNull View view11) {
    this.rootView = rootView;
    this.fechaNoticiaBigTextView = fechaNoticiaBigTextView;
    this.imageView9 = imageView9;
    this.noticiaBigConstraintLayout = noticiaBigConstraintLayout;
    this.noticiaBigImageView = noticiaBigImageView;
    this.shareNoticiaBigImageView = shareNoticiaBigImageView;
    this.tiempoLecturaBigTextView = tiempoLecturaBigTextView;
    this.tituloNoticiaBigTextView = tituloNoticiaBigTextView;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNoticiaPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNoticiaPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Passing
    // parent still lets the inflater build LayoutParams for the root. attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_noticia_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNoticiaPrincipalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.fechaNoticiaBigTextView;
      TextView fechaNoticiaBigTextView = ViewBindings.findChildViewById(rootView, id);
      if (fechaNoticiaBigTextView == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here. That can only happen
      // after the first two lookups have succeeded.
      ConstraintLayout noticiaBigConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.noticiaBigImageView;
      ImageView noticiaBigImageView = ViewBindings.findChildViewById(rootView, id);
      if (noticiaBigImageView == null) {
        break missingId;
      }

      id = R.id.shareNoticiaBigImageView;
      ImageView shareNoticiaBigImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareNoticiaBigImageView == null) {
        break missingId;
      }

      id = R.id.tiempoLecturaBigTextView;
      TextView tiempoLecturaBigTextView = ViewBindings.findChildViewById(rootView, id);
      if (tiempoLecturaBigTextView == null) {
        break missingId;
      }

      id = R.id.tituloNoticiaBigTextView;
      TextView tituloNoticiaBigTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloNoticiaBigTextView == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      return new RecyclerNoticiaPrincipalBinding((ConstraintLayout) rootView, fechaNoticiaBigTextView,
          imageView9, noticiaBigConstraintLayout, noticiaBigImageView, shareNoticiaBigImageView,
          tiempoLecturaBigTextView, tituloNoticiaBigTextView, view11);
    }
    // id still holds the id that failed. For example, if fechaNoticiaBigTextView is found but
    // imageView9 is not, id is R.id.imageView9. getResourceName then returns a name in the form
    // package:id/imageView9, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
