/*
 * Gives typed access to the fragment_list_canales layout: a NestedScrollView root with one
 * required LinearLayout child. Both inflate overloads build the tree and pass its root to bind.
 * bind either returns a binding with that child found or throws a NullPointerException naming the
 * missing id.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class FragmentListCanalesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This id name also appears in FragmentCanalBinding. Here it is looked up under this layout's
   * own root, so the two bindings refer to distinct views.
   */
  @NonNull
  public final LinearLayout gridLinealLayout;

  private FragmentListCanalesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout gridLinealLayout) {
    this.rootView = rootView;
    this.gridLinealLayout = gridLinealLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListCanalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListCanalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the step below, so the returned view is the layout root
    // that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_list_canales, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListCanalesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.gridLinealLayout;
      LinearLayout gridLinealLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLinealLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a NestedScrollView, even when the child
      // was found.
      return new FragmentListCanalesBinding((NestedScrollView) rootView, gridLinealLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
