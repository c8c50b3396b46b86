/*
 * Gives typed access to the fragment_podcast layout, whose root is a ConstraintLayout, and to
 * fifteen required child views. These include a CircularSeekBar from com.velvenex.tvstyling.views,
 * a Guideline, a RecyclerView and a ScrollView. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up the children in field order and calls the private constructor only
 * after all fifteen are found. The first absent id stops the lookup and is reported in a
 * NullPointerException, so a returned binding holds no null field.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;
import com.velvenex.tvstyling.views.CircularSeekBar;

public final class FragmentPodcastBinding implements ViewBinding {
  /**
   * The root passed to bind; every other field was found beneath it, so it is the view to add to
   * or remove from a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * findChildViewById returns whatever type the assignment asks for, so the view under this id
   * must be a CircularSeekBar; a view of another class throws ClassCastException during bind.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final TextView duracionPodcastTextView;

  /**
   * A ConstraintLayout Guideline is bound like any other view, so removing it from the layout
   * makes bind fail even if nothing reads this field.
   */
  @NonNull
  public final Guideline guideline34;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final ConstraintLayout podcastConstraintLayout;

  /**
   * Only the view reference is held here; nothing in this binding sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView podcastRecyclerView;

  @NonNull
  public final ScrollView podcastSrollView;

  @NonNull
  public final ImageView previusImageView;

  @NonNull
  public final ImageView radioCenterImageView;

  @NonNull
  public final ConstraintLayout shareConstraintLayout;

  @NonNull
  public final TextView tiempoPodcastTextView;

  @NonNull
  public final TextView tituloPodcastTextView;

  /**
   * Private, so instances come only from bind, after all fifteen arguments have been checked for
   * null; arguments follow the field order.
   */
  private FragmentPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull CircularSeekBar circularSeekBar,
      @NonNull TextView duracionPodcastTextView, @NonNull Guideline guideline34,
      @NonNull ImageView imageView4, @NonNull ImageView nextImageView,
      @NonNull ImageView playImageView, @NonNull ConstraintLayout podcastConstraintLayout,
      @NonNull RecyclerView podcastRecyclerView, @NonNull ScrollView podcastSrollView,
      @NonNull ImageView previusImageView, @NonNull ImageView radioCenterImageView,
      @NonNull ConstraintLayout shareConstraintLayout, @NonNull TextView tiempoPodcastTextView,
      @NonNull TextView tituloPodcastTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.circularSeekBar = circularSeekBar;
    this.duracionPodcastTextView = duracionPodcastTextView;
    this.guideline34 = guideline34;
    this.imageView4 = imageView4;
    this.nextImageView = nextImageView;
    this.playImageView = playImageView;
    this.podcastConstraintLayout = podcastConstraintLayout;
    this.podcastRecyclerView = podcastRecyclerView;
    this.podcastSrollView = podcastSrollView;
    this.previusImageView = previusImageView;
    this.radioCenterImageView = radioCenterImageView;
    this.shareConstraintLayout = shareConstraintLayout;
    this.tiempoPodcastTextView = tiempoPodcastTextView;
    this.tituloPodcastTextView = tituloPodcastTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root without needing a cast, as required by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params; callers must
    // attach getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which is what
    // bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups follow field order, so only one id is reported. For example, if imageView4 and
    // tituloPodcastTextView are both absent, the message names imageView4, because it is checked
    // first.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.circularSeekBar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      id = R.id.duracionPodcastTextView;
      TextView duracionPodcastTextView = ViewBindings.findChildViewById(rootView, id);
      if (duracionPodcastTextView == null) {
        break missingId;
      }

      id = R.id.guideline34;
      // The Guideline class must match the view found under this id, or the assignment throws
      // ClassCastException.
      Guideline guideline34 = ViewBindings.findChildViewById(rootView, id);
      if (guideline34 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.podcastConstraintLayout;
      ConstraintLayout podcastConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (podcastConstraintLayout == null) {
        break missingId;
      }

      id = R.id.podcastRecyclerView;
      RecyclerView podcastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (podcastRecyclerView == null) {
        break missingId;
      }

      id = R.id.podcastSrollView;
      ScrollView podcastSrollView = ViewBindings.findChildViewById(rootView, id);
      if (podcastSrollView == null) {
        break missingId;
      }

      id = R.id.previusImageView;
      ImageView previusImageView = ViewBindings.findChildViewById(rootView, id);
      if (previusImageView == null) {
        break missingId;
      }

      id = R.id.radioCenterImageView;
      ImageView radioCenterImageView = ViewBindings.findChildViewById(rootView, id);
      if (radioCenterImageView == null) {
        break missingId;
      }

      id = R.id.shareConstraintLayout;
      ConstraintLayout shareConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tiempoPodcastTextView;
      TextView tiempoPodcastTextView = ViewBindings.findChildViewById(rootView, id);
      if (tiempoPodcastTextView == null) {
        break missingId;
      }

      id = R.id.tituloPodcastTextView;
      TextView tituloPodcastTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloPodcastTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, after all
      // fifteen lookups have succeeded.
      return new FragmentPodcastBinding((ConstraintLayout) rootView, arrowImageView, circularSeekBar,
          duracionPodcastTextView, guideline34, imageView4, nextImageView, playImageView,
          podcastConstraintLayout, podcastRecyclerView, podcastSrollView, previusImageView,
          radioCenterImageView, shareConstraintLayout, tiempoPodcastTextView, tituloPodcastTextView);
    }
    // Converts the failing id to a name of the form package:id/arrowImageView. The exception
    // message is Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
