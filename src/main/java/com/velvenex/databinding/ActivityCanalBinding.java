/*
 * Binds the views of the activity_canal layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the single required fragment container and either wraps
 * it with the root in an immutable binding or throws. Callers keep the returned object and use
 * getRoot as the content view.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

/**
 * A view binding for the {@code activity_canal.xml} layout.
 */
public final class ActivityCanalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView canalFragment;

  private ActivityCanalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView canalFragment) {
    this.rootView = rootView;
    this.canalFragment = canalFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attachment
    // happens below, so bind always receives the layout's own root rather than the parent. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_canal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.canal_fragment
      FragmentContainerView canalFragment = ViewBindings.findChildViewById(rootView, R.id.canal_fragment);
      if (canalFragment == null) {
        id = R.id.canal_fragment;
        break missingId;
      }

      return new ActivityCanalBinding((ConstraintLayout) rootView, canalFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
