/*
 * Binds the presenter_detalles_caratula layout to typed fields: its root ConstraintLayout and a
 * logoImageView found beneath it. The inflate methods end in bind, which needs only that one child
 * lookup and throws naming its id if the view is absent.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class PresenterDetallesCaratulaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, taken in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout logoConstraintLayout;

  @NonNull
  public final ImageView logoImageView;

  private PresenterDetallesCaratulaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout logoConstraintLayout, @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.logoConstraintLayout = logoConstraintLayout;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterDetallesCaratulaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresenterDetallesCaratulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.presenter_detalles_caratula, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresenterDetallesCaratulaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout logoConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      return new PresenterDetallesCaratulaBinding((ConstraintLayout) rootView,
          logoConstraintLayout, logoImageView);
    }
    // Reached only when logoImageView is absent, so id always holds R.id.logoImageView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
