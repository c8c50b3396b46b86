/*
 * Binds the activity_login layout, whose only required child is the fragment container for login
 * content. inflate builds the tree and hands its root to bind. bind either returns a binding
 * holding the root and that container or throws, naming the missing ID.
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
 * A view binding for the {@code activity_login.xml} layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView contentFragmentLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView contentFragmentLogin) {
    this.rootView = rootView;
    this.contentFragmentLogin = contentFragmentLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for early-return error handling. A failed lookup sets id and
    // breaks here, skipping the constructor, and execution falls through to the shared exception
    // path.
    missingId: {
      // R.id.contentFragmentLogin
      FragmentContainerView contentFragmentLogin = ViewBindings.findChildViewById(rootView,
          R.id.contentFragmentLogin);
      if (contentFragmentLogin == null) {
        id = R.id.contentFragmentLogin;
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, contentFragmentLogin);
    }
    // getResourceName turns the numeric ID into its full resource name so the message identifies
    // the view, in package:id/entry form such as the entry contentFragmentLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
