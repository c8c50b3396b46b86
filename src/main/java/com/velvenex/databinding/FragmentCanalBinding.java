/*
 * Gives typed access to the fragment_canal layout, whose root is a NestedScrollView, and to seven
 * required child views. Both inflate overloads build the tree and delegate to bind, which looks up
 * the children in field order and constructs the binding only when all seven exist. If one is
 * absent, bind throws a NullPointerException naming the first id it could not find, so callers
 * never receive a binding that holds a null view.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class FragmentCanalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView canalImageView;

  @NonNull
  public final TextView descripcionCanalTextView;

  @NonNull
  public final ConstraintLayout descripcionConstraintLayout;

  /**
   * The same id name is bound again by FragmentListCanalesBinding in its own layout; the two
   * bindings hold separate views.
   */
  @NonNull
  public final LinearLayout gridLinealLayout;

  @NonNull
  public final ConstraintLayout masConstraintLayout;

  @NonNull
  public final ImageView masImageView;

  @NonNull
  public final TextView masTextView;

  /**
   * Private, so bind is the only way in, which ensures none of the seven arguments is null.
   */
  private FragmentCanalBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView canalImageView, @NonNull TextView descripcionCanalTextView,
      @NonNull ConstraintLayout descripcionConstraintLayout,
      @NonNull LinearLayout gridLinealLayout,
      @NonNull ConstraintLayout masConstraintLayout, @NonNull ImageView masImageView,
      @NonNull TextView masTextView) {
    this.rootView = rootView;
    this.canalImageView = canalImageView;
    this.descripcionCanalTextView = descripcionCanalTextView;
    this.descripcionConstraintLayout = descripcionConstraintLayout;
    this.gridLinealLayout = gridLinealLayout;
    this.masConstraintLayout = masConstraintLayout;
    this.masImageView = masImageView;
    this.masTextView = masTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root so callers get its type without casting.
    return rootView;
  }

  @NonNull
  public static FragmentCanalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no container layout params; the caller
    // attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which is what
    // bind expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_canal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // For example, if masImageView and masTextView are both absent, only masImageView is reported,
    // because it is checked first.
    missingId: {
      id = R.id.canalImageView;
      ImageView canalImageView = ViewBindings.findChildViewById(rootView, id);
      if (canalImageView == null) {
        break missingId;
      }

      id = R.id.descripcionCanalTextView;
      TextView descripcionCanalTextView = ViewBindings.findChildViewById(rootView, id);
      if (descripcionCanalTextView == null) {
        break missingId;
      }

      id = R.id.descripcionConstraintLayout;
      ConstraintLayout descripcionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (descripcionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.gridLinealLayout;
      LinearLayout gridLinealLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLinealLayout == null) {
        break missingId;
      }

      id = R.id.masConstraintLayout;
      ConstraintLayout masConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (masConstraintLayout == null) {
        break missingId;
      }

      id = R.id.masImageView;
      ImageView masImageView = ViewBindings.findChildViewById(rootView, id);
      if (masImageView == null) {
        break missingId;
      }

      id = R.id.masTextView;
      TextView masTextView = ViewBindings.findChildViewById(rootView, id);
      if (masTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even though every child
      // was found.
      return new FragmentCanalBinding((NestedScrollView) rootView, canalImageView,
          descripcionCanalTextView, descripcionConstraintLayout, gridLinealLayout,
          masConstraintLayout, masImageView, masTextView);
    }
    // Produces a name such as package:id/canalImageView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
