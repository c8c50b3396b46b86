/*
 * Binds menu_item_view to typed references for an icon ImageView, a menu TextView and a separator
 * View, plus the ConstraintLayout root. The inflate overloads create the layout and pass its root
 * to bind. bind looks up the three child ids in order, reuses the root for the item layout field,
 * and either builds the holder or throws naming the first missing id.
 */
package com.velvenex.tvstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.tvstyling.R;

@SuppressWarnings("unused")
public final class MenuItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Holds the same object as getRoot(), so itemConstraintLayout == getRoot() is true for every
   * instance.
   */
  @NonNull
  public final ConstraintLayout itemConstraintLayout;

  @NonNull
  public final TextView menuTextView;

  @NonNull
  public final View separatorView;

  private MenuItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImageView,
      @NonNull ConstraintLayout itemConstraintLayout, @NonNull TextView menuTextView,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.itemConstraintLayout = itemConstraintLayout;
    this.menuTextView = menuTextView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root, not parent; parent is
    // still passed so its LayoutParams are used.
    View root = inflater.inflate(R.layout.menu_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view. Because itemConstraintLayout
    // needs no lookup, it can never be the id reported below.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root layout itself is the item layout
      ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.menuTextView;
      TextView menuTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTextView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // rootView is cast once for the root and once for the item field, and both casts refer to
      // the same object; either cast throws if the root is not a ConstraintLayout.
      return new MenuItemViewBinding((ConstraintLayout) rootView, iconImageView,
          itemConstraintLayout, menuTextView, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
