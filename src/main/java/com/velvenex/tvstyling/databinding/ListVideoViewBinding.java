/*
 * Binds list_video_view to typed references for a title TextView, a plain View and a RecyclerView
 * under a ConstraintLayout root. The inflate overloads create the layout and hand the root to
 * bind. bind checks the three ids in order and builds the holder, or fails with the resource name
 * of the first id it cannot find.
 */
package com.velvenex.tvstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.tvstyling.R;

@SuppressWarnings("unused")
public final class ListVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final View tituloView;

  /**
   * Held as a bare reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView videosRecyclerView;

  private ListVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tituloTextView,
      @NonNull View tituloView, @NonNull RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.tituloTextView = tituloTextView;
    this.tituloView = tituloView;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new view, not parent; parent is still used
    // to build its LayoutParams.
    View root = inflater.inflate(R.layout.list_video_view, parent, false);
    if (attachToParent) {
      // Manual attach keeps root pointing at the inflated view that bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out with id set to the absent view, e.g. if only
    // videosRecyclerView is missing, the first two lookups pass and the message names
    // videosRecyclerView.
    missingId: {
      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.tituloView;
      View tituloView = ViewBindings.findChildViewById(rootView, id);
      if (tituloView == null) {
        break missingId;
      }

      id = R.id.videosRecyclerView;
      RecyclerView videosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      return new ListVideoViewBinding((ConstraintLayout) rootView, tituloTextView, tituloView,
          videosRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name of the missing id, not the integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
