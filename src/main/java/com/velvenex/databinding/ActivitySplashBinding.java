/*
 * Builds the splash screen's binding. inflate creates the view tree and hands it to bind, which
 * looks up both child views by id and wraps them with the root. A missing child makes bind throw
 * with that id's resource name, so a caller gets either a complete binding or an exception.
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
import com.velvenex.tvstyling.views.LoginView;

/**
 * A view binding for the {@code activity_splash.xml} layout.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView loginImageView;
  @NonNull
  public final LoginView loginView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loginImageView, @NonNull LoginView loginView) {
    this.rootView = rootView;
    this.loginImageView = loginImageView;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout params,
    // and the next step decides on adding it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing view, with id set to that view's id, and falls
    // through to the throw below. A complete lookup returns inside the block.
    missingId: {
      ImageView loginImageView = ViewBindings.findChildViewById(rootView, R.id.loginImageView);
      if (loginImageView == null) {
        id = R.id.loginImageView;
        break missingId;
      }
      LoginView loginView = ViewBindings.findChildViewById(rootView, R.id.loginView);
      if (loginView == null) {
        id = R.id.loginView;
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root view of any other type throws
      // ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, loginImageView, loginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
