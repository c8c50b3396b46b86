/*
 * Wraps the inflated fragment_prensa layout, keeping its ConstraintLayout root plus a RecyclerView
 * and a ScrollView found by id. Callers either build a new tree through the two inflate methods,
 * which both end in bind, or call bind on a tree they already have. bind checks the two children
 * in order and builds an instance only when both exist, so every field of a returned binding is
 * non-null.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class FragmentPrensaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView prensaRecyclerView;

  @NonNull
  public final ScrollView prensaScrollView;

  /**
   * Private, so an instance can come only from bind, after each view has been found non-null.
   */
  private FragmentPrensaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView prensaRecyclerView, @NonNull ScrollView prensaScrollView) {
    this.rootView = rootView;
    this.prensaRecyclerView = prensaRecyclerView;
    this.prensaScrollView = prensaScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrensaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrensaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so bind always receives the layout's own root. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_prensa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrensaBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.prensaRecyclerView;
      RecyclerView prensaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prensaRecyclerView == null) {
        break missingId;
      }

      id = R.id.prensaScrollView;
      ScrollView prensaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (prensaScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new FragmentPrensaBinding((ConstraintLayout) rootView, prensaRecyclerView,
          prensaScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
