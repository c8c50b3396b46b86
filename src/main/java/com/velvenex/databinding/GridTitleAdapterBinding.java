/*
 * Binds the grid_title_adapter layout, which holds an ImageView, a SearchOrbView and a TextView
 * inside a ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up the
 * three children in a fixed order and throws on the first one that is absent, naming it by its
 * resource name. The root is exposed twice, privately through getRoot and publicly as
 * titleConstraintLayout.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.SearchOrbView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class GridTitleAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final SearchOrbView searchOrb;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout titleConstraintLayout;

  private GridTitleAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIcon, @NonNull SearchOrbView searchOrb, @NonNull TextView textTitle,
      @NonNull ConstraintLayout titleConstraintLayout) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.searchOrb = searchOrb;
    this.textTitle = textTitle;
    this.titleConstraintLayout = titleConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTitleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTitleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects;
    // the parent, when given, still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.grid_title_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTitleAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.search_orb;
      SearchOrbView searchOrb = ViewBindings.findChildViewById(rootView, id);
      if (searchOrb == null) {
        break missingId;
      }

      // The first missing view decides the error: if image_icon and search_orb are present but
      // text_title is absent, id holds R.id.text_title when the break runs, and the message ends
      // with its resource name.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // There is no lookup here, because titleConstraintLayout is the root view itself, the same
      // object as rootView. A root that is not a ConstraintLayout therefore fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout titleConstraintLayout = (ConstraintLayout) rootView;

      return new GridTitleAdapterBinding((ConstraintLayout) rootView, imageIcon, searchOrb,
          textTitle, titleConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
