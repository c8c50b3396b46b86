/*
 * Wraps the recycler_podcast layout as typed final fields for three text views, two guidelines, a
 * plain View and the root. The inflate overloads create the tree and hand the root to bind. bind
 * looks up each child in a fixed order and reports the first one missing. The root
 * ConstraintLayout is exposed both as rootView, through getRoot, and as podcastConstraintLayout,
 * both taken from one cast of the root.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class RecyclerPodcastBinding implements ViewBinding {
  /**
   * Backing value for getRoot. It is the same object as podcastConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duracionPodcastTextView;

  @NonNull
  public final TextView fechaPodcastTextView;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final TextView nombrePodcastTextView;

  /**
   * Set in bind by casting rootView, so it always refers to the root rather than a child.
   */
  @NonNull
  public final ConstraintLayout podcastConstraintLayout;

  @NonNull
  public final View view10;

  /**
   * Private constructor. bind supplies only views that have passed their null checks, or the root
   * itself.
   */
  private RecyclerPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duracionPodcastTextView, @NonNull TextView fechaPodcastTextView,
      @NonNull Guideline guideline33, @NonNull Guideline guideline35,
      @NonNull TextView nombrePodcastTextView, @NonNull ConstraintLayout podcastConstraintLayout,
      @NonNull View view10) {
    this.rootView = rootView;
    this.duracionPodcastTextView = duracionPodcastTextView;
    this.fechaPodcastTextView = fechaPodcastTextView;
    this.guideline33 = guideline33;
    this.guideline35 = guideline35;
    this.nombrePodcastTextView = nombrePodcastTextView;
    this.podcastConstraintLayout = podcastConstraintLayout;
    this.view10 = view10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams. Attachment is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPodcastBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.duracionPodcastTextView;
      TextView duracionPodcastTextView = ViewBindings.findChildViewById(rootView, id);
      if (duracionPodcastTextView == null) {
        break missingId;
      }

      id = R.id.fechaPodcastTextView;
      TextView fechaPodcastTextView = ViewBindings.findChildViewById(rootView, id);
      if (fechaPodcastTextView == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.nombrePodcastTextView;
      TextView nombrePodcastTextView = ViewBindings.findChildViewById(rootView, id);
      if (nombrePodcastTextView == null) {
        break missingId;
      }

      // findChildViewById never returns rootView itself, so the root is taken by cast. A
      // non-ConstraintLayout root throws ClassCastException here, after the first five lookups
      // succeed.
      ConstraintLayout podcastConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      return new RecyclerPodcastBinding((ConstraintLayout) rootView, duracionPodcastTextView,
          fechaPodcastTextView, guideline33, guideline35, nombrePodcastTextView, podcastConstraintLayout,
          view10);
    }
    // Example: if all views up to nombrePodcastTextView are found but view10 is missing, id is
    // R.id.view10. getResourceName turns it into a name such as package:id/view10 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
