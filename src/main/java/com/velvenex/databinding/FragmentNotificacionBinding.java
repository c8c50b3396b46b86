/*
 * Gives typed access to the fragment_notificacion layout: a ConstraintLayout root with two
 * required children, a RecyclerView and a TextView. Both inflate overloads delegate to bind, which
 * looks up the two children in order and builds the binding only if both exist. A missing child
 * produces a NullPointerException that names its id. The binding holds only the view references
 * and sets no adapter or text.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class FragmentNotificacionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notificacionRecyclerView;

  @NonNull
  public final TextView tituloNotificacionTextView;

  /**
   * Private, so every instance comes from bind with both views already checked for null.
   */
  private FragmentNotificacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notificacionRecyclerView,
      @NonNull TextView tituloNotificacionTextView) {
    this.rootView = rootView;
    this.notificacionRecyclerView = notificacionRecyclerView;
    this.tituloNotificacionTextView = tituloNotificacionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, and a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_notificacion, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificacionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The RecyclerView is checked before the TextView. If both are absent, the message names
    // notificacionRecyclerView.
    missingId: {
      id = R.id.notificacionRecyclerView;
      RecyclerView notificacionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificacionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tituloNotificacionTextView;
      TextView tituloNotificacionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloNotificacionTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNotificacionBinding((ConstraintLayout) rootView,
          notificacionRecyclerView, tituloNotificacionTextView);
    }
    // Turns the id into a resource name of the form package:id/tituloNotificacionTextView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
