/*
 * Exposes the recycler_comentario_oro layout as fourteen looked-up descendant views plus its
 * ConstraintLayout root. These include a nested RecyclerView and an ExpandableLayout from the
 * project's styling package. The static inflate methods build the view tree and pass it to bind,
 * and only bind can construct an instance. bind checks ids one at a time and throws on the first
 * it cannot find. All fields are final and set once, so a binding never queries the tree again. If
 * views are later swapped out, the fields keep pointing at the originals.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;
import com.velvenex.tvstyling.views.expandablelayout.ExpandableLayout;

public final class RecyclerComentarioOroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout borrarComentarioConstraintLayout;

  @NonNull
  public final TextView comenatrioTextView;

  @NonNull
  public final CardView comentarioCardView;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView fechaHoraTextView;

  @NonNull
  public final ConstraintLayout hiloConstraintLayout;

  /**
   * Typed as the project's ExpandableLayout. bind requires the view with this id to be of that
   * class.
   */
  @NonNull
  public final ExpandableLayout hiloExpandedView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView responserTextView;

  /**
   * A RecyclerView nested inside this layout. This class sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView respuestasRecyclerView;

  @NonNull
  public final TextView tituloHiloTextView;

  @NonNull
  public final ImageView userImageView;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final View view;

  /**
   * Private. Its parameters follow the field order, and several share a type (four TextViews,
   * three ConstraintLayouts), so reordering them would compile but bind the wrong views.
   */
  private RecyclerComentarioOroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout borrarComentarioConstraintLayout,
      @NonNull TextView comenatrioTextView, @NonNull CardView comentarioCardView,
      @NonNull ConstraintLayout constraintLayout5, @NonNull TextView fechaHoraTextView,
      @NonNull ConstraintLayout hiloConstraintLayout, @NonNull ExpandableLayout hiloExpandedView,
      @NonNull ImageView imageView5, @NonNull TextView responserTextView,
      @NonNull RecyclerView respuestasRecyclerView, @NonNull TextView tituloHiloTextView,
      @NonNull ImageView userImageView, @NonNull TextView userTextView, @NonNull View view) {
    this.rootView = rootView;
    this.borrarComentarioConstraintLayout = borrarComentarioConstraintLayout;
    this.comenatrioTextView = comenatrioTextView;
    this.comentarioCardView = comentarioCardView;
    this.constraintLayout5 = constraintLayout5;
    this.fechaHoraTextView = fechaHoraTextView;
    this.hiloConstraintLayout = hiloConstraintLayout;
    this.hiloExpandedView = hiloExpandedView;
    this.imageView5 = imageView5;
    this.responserTextView = responserTextView;
    this.respuestasRecyclerView = respuestasRecyclerView;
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
   * Inflates with no parent, so the root's XML layout parameters are not resolved until the view
   * is attached.
   */
  @NonNull
  public static RecyclerComentarioOroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the layout parameters during inflation. Attaching is done afterwards by
   * addView, which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static RecyclerComentarioOroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_comentario_oro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerComentarioOroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it holding the first id not found.
    // Lookups after that point never run.
    missingId: {
      id = R.id.borrarComentarioConstraintLayout;
      ConstraintLayout borrarComentarioConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (borrarComentarioConstraintLayout == null) {
        break missingId;
      }

      id = R.id.comenatrioTextView;
      TextView comenatrioTextView = ViewBindings.findChildViewById(rootView, id);
      if (comenatrioTextView == null) {
        break missingId;
      }

      id = R.id.comentarioCardView;
      CardView comentarioCardView = ViewBindings.findChildViewById(rootView, id);
      if (comentarioCardView == null) {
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

      id = R.id.hiloConstraintLayout;
      ConstraintLayout hiloConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiloConstraintLayout == null) {
        break missingId;
      }

      id = R.id.hiloExpandedView;
      // The lookup's generic result is checked against ExpandableLayout on assignment, so a view
      // of another class with this id throws ClassCastException, not the missing-view error.
      ExpandableLayout hiloExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (hiloExpandedView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.responserTextView;
      TextView responserTextView = ViewBindings.findChildViewById(rootView, id);
      if (responserTextView == null) {
        break missingId;
      }

      id = R.id.respuestasRecyclerView;
      // Assigned as RecyclerView, so the view with this id must be a RecyclerView or one of its
      // subclasses.
      RecyclerView respuestasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (respuestasRecyclerView == null) {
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

      // At this point every lookup has passed. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new RecyclerComentarioOroBinding((ConstraintLayout) rootView,
          borrarComentarioConstraintLayout, comenatrioTextView, comentarioCardView,
          constraintLayout5, fechaHoraTextView, hiloConstraintLayout, hiloExpandedView, imageView5,
          responserTextView, respuestasRecyclerView, tituloHiloTextView, userImageView, userTextView,
          view);
    }
    // Example: a layout without respuestasRecyclerView stops at that lookup with id equal to
    // R.id.respuestasRecyclerView. The thrown message is the fixed prefix followed by its name, in
    // the form package:id/respuestasRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
