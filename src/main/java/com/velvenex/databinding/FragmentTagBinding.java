/*
 * Wraps fragment_tag, rooted at a NestedScrollView, exposing a background View, a LinearLayout, a
 * TextView and the root again as tagNestedScrollView. inflate builds the tree and calls bind. bind
 * resolves the three children, reuses the root for the scroll view field, and throws naming the
 * first missing id.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class FragmentTagBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View backgroundTagView;

  @NonNull
  public final LinearLayout gridTagLinealLayout;

  /**
   * Refers to the root, the same object getRoot returns.
   */
  @NonNull
  public final NestedScrollView tagNestedScrollView;

  @NonNull
  public final TextView tagTextView;

  private FragmentTagBinding(@NonNull NestedScrollView rootView,
      @NonNull View backgroundTagView, @NonNull LinearLayout gridTagLinealLayout,
      @NonNull NestedScrollView tagNestedScrollView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.backgroundTagView = backgroundTagView;
    this.gridTagLinealLayout = gridTagLinealLayout;
    this.tagNestedScrollView = tagNestedScrollView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only on request; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backgroundTagView;
      View backgroundTagView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTagView == null) {
        break missingId;
      }

      id = R.id.gridTagLinealLayout;
      LinearLayout gridTagLinealLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridTagLinealLayout == null) {
        break missingId;
      }

      // Taken between the lookups, so a root of the wrong type fails here with ClassCastException
      // before tagTextView is searched.
      NestedScrollView tagNestedScrollView = (NestedScrollView) rootView;

      id = R.id.tagTextView;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      return new FragmentTagBinding((NestedScrollView) rootView, backgroundTagView,
          gridTagLinealLayout, tagNestedScrollView, tagTextView);
    }
    // id stays as the last id assigned, so when tagTextView is missing the message names it; the
    // cast above does not touch id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
