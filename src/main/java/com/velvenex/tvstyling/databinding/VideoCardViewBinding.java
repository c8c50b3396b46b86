/*
 * Binds the video_card_view layout, exposing no child views, only its ConstraintLayout root, so
 * inflate and bind both yield a thin wrapper around that root.
 */
package com.velvenex.tvstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvenex.tvstyling.R;

public final class VideoCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VideoCardViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.video_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardViewBinding bind(@NonNull View rootView) {
    // Needed because the cast below lets null through; without this check a binding holding a null
    // root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new VideoCardViewBinding((ConstraintLayout) rootView);
  }
}
