/*
 * Binds grid_card_view to typed references for a RecyclerView, a title TextView and a plain View
 * under its ConstraintLayout root. inflate creates the layout and forwards its root to bind. bind
 * resolves the three ids in order and returns a holder only when all of them are present;
 * otherwise it throws with the name of the missing id.
 */
package com.velvenex.tvstyling.databinding;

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

import com.velvenex.tvstyling.R;

@SuppressWarnings("unused")
public final class GridCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final TextView tituloTextView;

  /**
   * Typed as View, so bind accepts any view type with this id.
   */
  @NonNull
  public final View tituloView;

  private GridCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardRecyclerView, @NonNull TextView tituloTextView,
      @NonNull View tituloView) {
    this.rootView = rootView;
    this.cardRecyclerView = cardRecyclerView;
    this.tituloTextView = tituloTextView;
    this.tituloView = tituloView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the new view instead of parent, while parent
    // still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.grid_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCardViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failed resource, so the throw below
    // reports exactly that view and skips any lookups left.
    missingId: {
      id = R.id.cardRecyclerView;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.tituloView;
      View tituloView = ViewBindings.findChildViewById(rootView, id);
      if (tituloView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a ConstraintLayout.
      return new GridCardViewBinding((ConstraintLayout) rootView, cardRecyclerView, tituloTextView,
          tituloView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
