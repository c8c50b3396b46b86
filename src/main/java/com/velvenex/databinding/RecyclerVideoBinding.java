/*
 * Wraps the recycler_video layout as typed final fields for a guideline, a card, an image, a text
 * view and a plain View. The inflate overloads create the tree and delegate to bind. bind finds
 * all five children by id in order and casts the root to ConstraintLayout only when constructing.
 * The root is reachable only through getRoot.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class RecyclerVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot. No public field names the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final ImageView videoImageView;

  @NonNull
  public final TextView videoTextView;

  /**
   * Typed as a plain View, so callers that need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View videoView;

  /**
   * Called only from bind, once every child has been found.
   */
  private RecyclerVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline27,
      @NonNull CardView videoCardView, @NonNull ImageView videoImageView,
      @NonNull TextView videoTextView, @NonNull View videoView) {
    this.rootView = rootView;
    this.guideline27 = guideline27;
    this.videoCardView = videoCardView;
    this.videoImageView = videoImageView;
    this.videoTextView = videoTextView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView below does so by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
      if (videoImageView == null) {
        break missingId;
      }

      id = R.id.videoTextView;
      TextView videoTextView = ViewBindings.findChildViewById(rootView, id);
      if (videoTextView == null) {
        break missingId;
      }

      id = R.id.videoView;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast happens only here. A non-ConstraintLayout root therefore fails with
      // ClassCastException after all five lookups pass.
      return new RecyclerVideoBinding((ConstraintLayout) rootView, guideline27, videoCardView,
          videoImageView, videoTextView, videoView);
    }
    // Example: with guideline27 and videoCardView present but videoImageView absent, id is
    // R.id.videoImageView. The message then names package:id/videoImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
