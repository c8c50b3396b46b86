/*
 * Wraps the fragment_principal layout, whose ConstraintLayout root is the only view it exposes;
 * inflate builds the tree and hands it to bind, which only null-checks and casts the root.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvenex.R;

public final class FragmentPrincipalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPrincipalBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrincipalBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a binding with a null
    // root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentPrincipalBinding((ConstraintLayout) rootView);
  }
}
