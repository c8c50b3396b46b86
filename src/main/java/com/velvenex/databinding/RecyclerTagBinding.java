/*
 * Wraps the recycler_tag layout: a card containing its own ConstraintLayout and a text view, under
 * a root ConstraintLayout. The inflate overloads produce the tree and pass its root to bind. bind
 * resolves the two card views and the text by id, and takes the root by cast, both for rootView
 * and for tagConstraintLayout.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class RecyclerTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, distinct from tagConstraintLayout, which is the root.
   */
  @NonNull
  public final ConstraintLayout tagCardConstraintLayout;

  @NonNull
  public final CardView tagCardView;

  /**
   * The same object as rootView, assigned through the cast in bind.
   */
  @NonNull
  public final ConstraintLayout tagConstraintLayout;

  @NonNull
  public final TextView tagTextView;

  private RecyclerTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tagCardConstraintLayout, @NonNull CardView tagCardView,
      @NonNull ConstraintLayout tagConstraintLayout, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.tagCardConstraintLayout = tagCardConstraintLayout;
    this.tagCardView = tagCardView;
    this.tagConstraintLayout = tagConstraintLayout;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added manually when asked. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTagBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tagCardConstraintLayout;
      ConstraintLayout tagCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tagCardView;
      CardView tagCardView = ViewBindings.findChildViewById(rootView, id);
      if (tagCardView == null) {
        break missingId;
      }

      ConstraintLayout tagConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      return new RecyclerTagBinding((ConstraintLayout) rootView, tagCardConstraintLayout, tagCardView,
          tagConstraintLayout, tagTextView);
    }
    // Example: if tagCardConstraintLayout and tagCardView are found but tagTextView is not, id is
    // R.id.tagTextView. The error names it in package:id/tagTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
