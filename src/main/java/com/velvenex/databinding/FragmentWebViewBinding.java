/*
 * Wraps the fragment_web_view layout in a typed holder whose fields reference its views, including
 * a WebView and a YouTube player view. inflate builds the tree and hands it to bind. bind checks
 * the required ids one at a time and throws with the missing id's resource name on the first
 * failure. The root is both returned by getRoot and stored as principalWebConstraintLayout.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.velvenex.R;

/**
 * Every field is filled by bind after its lookup succeeds. The holder keeps references only and
 * does not configure or release the web or player views.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detallesConstraintLayout;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ConstraintLayout principalWebConstraintLayout;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final ImageView visitasIImageView;

  @NonNull
  public final TextView visitasTextView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout youtubeConstraintLayout;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Arguments are positional, with several ImageView and ConstraintLayout pairs. Their order must
   * match the single call in bind.
   */
  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detallesConstraintLayout, @NonNull ImageView likeImageView,
      @NonNull TextView likeTextView, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull ConstraintLayout principalWebConstraintLayout, @NonNull ImageView shareImageView,
      @NonNull ImageView visitasIImageView, @NonNull TextView visitasTextView,
      @NonNull WebView webView, @NonNull ConstraintLayout youtubeConstraintLayout,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.detallesConstraintLayout = detallesConstraintLayout;
    this.likeImageView = likeImageView;
    this.likeTextView = likeTextView;
    this.mediaRouteButton = mediaRouteButton;
    this.principalWebConstraintLayout = principalWebConstraintLayout;
    this.shareImageView = shareImageView;
    this.visitasIImageView = visitasIImageView;
    this.visitasTextView = visitasTextView;
    this.webView = webView;
    this.youtubeConstraintLayout = youtubeConstraintLayout;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, and attaches manually when asked. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a break occurs, id names the view that was not found.
    missingId: {
      id = R.id.detallesConstraintLayout;
      ConstraintLayout detallesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (detallesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.likeTextView;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      // The root itself, obtained by a cast rather than a child search. Because of that it is
      // never null-checked, and a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout principalWebConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.visitasIImageView;
      ImageView visitasIImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitasIImageView == null) {
        break missingId;
      }

      id = R.id.visitasTextView;
      TextView visitasTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitasTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.youtubeConstraintLayout;
      ConstraintLayout youtubeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeConstraintLayout == null) {
        break missingId;
      }

      // The final required lookup. A view with this id of a different class fails with
      // ClassCastException when assigned, not through the missing-id path.
      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, detallesConstraintLayout,
          likeImageView, likeTextView, mediaRouteButton, principalWebConstraintLayout,
          shareImageView, visitasIImageView, visitasTextView, webView, youtubeConstraintLayout,
          youtubePlayerView);
    }
    // Reached only through a break. For example, a layout without the webView id produces a
    // message ending in the package-qualified id/webView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
