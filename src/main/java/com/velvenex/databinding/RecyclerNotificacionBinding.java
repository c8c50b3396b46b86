/*
 * Wraps the recycler_notificacion layout: a card, a guideline, an image and a NotificacionSwitch,
 * each exposed as a typed final field. The inflate overloads create the view tree and delegate to
 * bind. bind finds the four children in order, fails on the first missing one, and casts the root
 * to ConstraintLayout only when building the instance. No field refers to the root apart from
 * rootView.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;
import com.velvenex.helpers.custom.NotificacionSwitch;

public final class RecyclerNotificacionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other children, it has no public field of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final ImageView notificacionImageView;

  @NonNull
  public final NotificacionSwitch notificacionSwitch;

  /**
   * Reached only from bind once all four lookups have returned non-null views.
   */
  private RecyclerNotificacionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull Guideline guideline37,
      @NonNull ImageView notificacionImageView, @NonNull NotificacionSwitch notificacionSwitch) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.guideline37 = guideline37;
    this.notificacionImageView = notificacionImageView;
    this.notificacionSwitch = notificacionSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNotificacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNotificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The manual addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_notificacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNotificacionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = ViewBindings.findChildViewById(rootView, id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.notificacionImageView;
      ImageView notificacionImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificacionImageView == null) {
        break missingId;
      }

      id = R.id.notificacionSwitch;
      NotificacionSwitch notificacionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacionSwitch == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when all children exist.
      return new RecyclerNotificacionBinding((ConstraintLayout) rootView, cardView3, guideline37,
          notificacionImageView, notificacionSwitch);
    }
    // Example: if cardView3 and guideline37 are found but notificacionImageView is not, id is
    // R.id.notificacionImageView. The message then ends with a name of the form
    // package:id/notificacionImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
