/*
 * Holds typed references to nine required descendant views of the recycler_comentario_bronce
 * layout, plus its ConstraintLayout root. Both inflate variants produce the view tree and hand it
 * to bind. bind resolves each id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. None of the fields here is the root itself: each one comes from
 * its own lookup beneath the root.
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

public final class RecyclerComentarioBronceBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the argument of bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout borrarComentarioConstraintLayout;

  @NonNull
  public final TextView comenatrioTextView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView fechaHoraTextView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView tituloHiloTextView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  /**
   * Typed only as View, so a caller that needs a specific widget type must cast it.
   */
  @NonNull
  public final View view;

  /**
   * Private. Its parameters follow the field order, and swapping two of the same type, such as the
   * TextViews, would still compile but bind the wrong views.
   */
  private RecyclerComentarioBronceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout borrarComentarioConstraintLayout,
      @NonNull TextView comenatrioTextView, @NonNull ConstraintLayout constraintLayout5,
      @NonNull TextView fechaHoraTextView, @NonNull ImageView imageView5,
      @NonNull TextView tituloHiloTextView, @NonNull ImageView userImageView,
      @NonNull TextView userTextView, @NonNull View view) {
    this.rootView = rootView;
    this.borrarComentarioConstraintLayout = borrarComentarioConstraintLayout;
    this.comenatrioTextView = comenatrioTextView;
    this.constraintLayout5 = constraintLayout5;
    this.fechaHoraTextView = fechaHoraTextView;
    this.imageView5 = imageView5;
    this.tituloHiloTextView = tituloHiloTextView;
    this.userImageView = userImageView;
    this.userTextView = userTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with a null parent, so the root's XML layout parameters take effect only
   * once the view is added to a container.
   */
  @NonNull
  public static RecyclerComentarioBronceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to produce suitable layout parameters, and attaching
   * happens through addView. A true attachToParent therefore requires a non-null parent.
   */
  @NonNull
  public static RecyclerComentarioBronceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_comentario_bronce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerComentarioBronceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so on a break it holds the first missing view. Lookup
    // order decides which name the error reports.
    missingId: {
      id = R.id.borrarComentarioConstraintLayout;
      ConstraintLayout borrarComentarioConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (borrarComentarioConstraintLayout == null) {
        break missingId;
      }

      id = R.id.comenatrioTextView;
      // Assigning the result to TextView checks its class, so a view of another type with this id
      // throws ClassCastException.
      TextView comenatrioTextView = ViewBindings.findChildViewById(rootView, id);
      if (comenatrioTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.fechaHoraTextView;
      TextView fechaHoraTextView = ViewBindings.findChildViewById(rootView, id);
      if (fechaHoraTextView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.tituloHiloTextView;
      TextView tituloHiloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloHiloTextView == null) {
        break missingId;
      }

      id = R.id.userImageView;
      ImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only once every child has been found.
      return new RecyclerComentarioBronceBinding((ConstraintLayout) rootView,
          borrarComentarioConstraintLayout, comenatrioTextView, constraintLayout5, fechaHoraTextView,
          imageView5, tituloHiloTextView, userImageView, userTextView, view);
    }
    // Example: if both fechaHoraTextView and view are absent, the break happens at
    // fechaHoraTextView, so only that name, in the form package:id/fechaHoraTextView, appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
