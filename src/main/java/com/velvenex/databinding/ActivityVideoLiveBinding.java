/*
 * Holds typed references to the views of the activity_video_live layout so callers can reach them
 * without their own lookups. Callers get an instance through inflate, which builds the layout and
 * hands its root to bind, or by calling bind directly on a tree built elsewhere. The private
 * constructor only stores what bind found. bind resolves each view by its resource ID below the
 * root and stops at the first one it cannot find, throwing a NullPointerException that names that
 * ID. The root must be a ConstraintLayout, and it serves both as getRoot() and as
 * liveConstraintLayout. All view fields are final and set once, so a binding keeps pointing at the
 * views that were present when bind ran.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.velvenex.R;

public final class ActivityVideoLiveBinding implements ViewBinding {
    /**
     * The layout's top view is kept private and exposed only through getRoot(). bind casts it to
     * ConstraintLayout, so a root of any other class fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout castControlView;

    @NonNull
    public final ConstraintLayout detallesConstraintLayout;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final ImageButton exoFfwd;

    @NonNull
    public final FrameLayout exoFullscreenButton;

    @NonNull
    public final ImageView exoFullscreenIcon;

    @NonNull
    public final ImageButton exoNext;

    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final FrameLayout exoPlaybackSpeed;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final ImageButton exoPrev;

    /**
     * Because this is typed as SeekBar, the view under this ID must be a SeekBar or a subclass of
     * it; any other class makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final SeekBar exoProgressPlaceholder;

    @NonNull
    public final ImageButton exoRepeatToggle;

    @NonNull
    public final ImageButton exoRew;

    @NonNull
    public final TextView exoTextSpeed;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final TextView likeTextView;

    /**
     * This is not a separate child view. bind fills it with the root view itself, so it is the
     * same object that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout liveConstraintLayout;

    @NonNull
    public final MediaRouteButton mediaRouteButton;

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
     * The constructor is private, so instances come only from bind, which passes every argument
     * only after its lookup succeeded. The constructor stores each reference as given, without
     * checks.
     */
    private ActivityVideoLiveBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout castControlView,
            @NonNull ConstraintLayout detallesConstraintLayout, @NonNull TextView exoDuration,
            @NonNull ImageButton exoFfwd, @NonNull FrameLayout exoFullscreenButton,
            @NonNull ImageView exoFullscreenIcon, @NonNull ImageButton exoNext,
            @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
            @NonNull FrameLayout exoPlaybackSpeed, @NonNull TextView exoPosition,
            @NonNull ImageButton exoPrev, @NonNull SeekBar exoProgressPlaceholder,
            @NonNull ImageButton exoRepeatToggle, @NonNull ImageButton exoRew,
            @NonNull TextView exoTextSpeed, @NonNull ImageView likeImageView,
            @NonNull TextView likeTextView, @NonNull ConstraintLayout liveConstraintLayout,
            @NonNull MediaRouteButton mediaRouteButton, @NonNull ImageView shareImageView,
            @NonNull ImageView visitasIImageView, @NonNull TextView visitasTextView,
            @NonNull WebView webView, @NonNull ConstraintLayout youtubeConstraintLayout,
            @NonNull YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.castControlView = castControlView;
        this.detallesConstraintLayout = detallesConstraintLayout;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoFullscreenButton = exoFullscreenButton;
        this.exoFullscreenIcon = exoFullscreenIcon;
        this.exoNext = exoNext;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPlaybackSpeed = exoPlaybackSpeed;
        this.exoPosition = exoPosition;
        this.exoPrev = exoPrev;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
        this.exoRepeatToggle = exoRepeatToggle;
        this.exoRew = exoRew;
        this.exoTextSpeed = exoTextSpeed;
        this.likeImageView = likeImageView;
        this.likeTextView = likeTextView;
        this.liveConstraintLayout = liveConstraintLayout;
        this.mediaRouteButton = mediaRouteButton;
        this.shareImageView = shareImageView;
        this.visitasIImageView = visitasIImageView;
        this.visitasTextView = visitasTextView;
        this.webView = webView;
        this.youtubeConstraintLayout = youtubeConstraintLayout;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, the class that bind casts
     * the root to. It returns the same object that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, so the root gets no layout parameters
     * derived from a container.
     */
    @NonNull
    public static ActivityVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Passing parent still lets the root's layout
        // attributes be resolved against it, and any requested attach happens as a separate step,
        // so bind receives the same root either way.
        View root = inflater.inflate(R.layout.activity_video_live, parent, false);
        // Adds the root as the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing and bind throws, the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout holding views with these IDs, not only on
     * one made by inflate. On success, every public field is non-null.
     */
    @NonNull
    public static ActivityVideoLiveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives every failed lookup a single exit. Each lookup first writes its
        // ID into id, so a break leaves id holding the ID of the view that was not found, and the
        // code after the block turns that into the error. The lookups run in this order, so when
        // several views are absent only the first one reached here is reported.
        missingId: {
            // Each findChildViewById call takes its return type from the variable it is assigned
            // to. If a view is found under this ID but has another class, the assignment throws
            // ClassCastException instead of taking the missing-ID path.
            id = R.id.castControlView;
            LinearLayout castControlView = ViewBindings.findChildViewById(rootView, id);
            if (castControlView == null) {
                break missingId;
            }

            id = R.id.detallesConstraintLayout;
            ConstraintLayout detallesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (detallesConstraintLayout == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_ffwd;
            ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
            if (exoFfwd == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_button;
            FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenButton == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_icon;
            ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenIcon == null) {
                break missingId;
            }

            id = R.id.exo_next;
            ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
            if (exoNext == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_playback_speed;
            FrameLayout exoPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
            if (exoPlaybackSpeed == null) {
                break missingId;
            }

            id = R.id.exo_position;
            TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_prev;
            ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
            if (exoPrev == null) {
                break missingId;
            }

            id = R.id.exo_progress_placeholder;
            SeekBar exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoProgressPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_repeat_toggle;
            ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
            if (exoRepeatToggle == null) {
                break missingId;
            }

            id = R.id.exo_rew;
            ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
            if (exoRew == null) {
                break missingId;
            }

            id = R.id.exo_text_speed;
            TextView exoTextSpeed = ViewBindings.findChildViewById(rootView, id);
            if (exoTextSpeed == null) {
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

            // There is no lookup here: the root itself is cast. A root that is not a
            // ConstraintLayout throws ClassCastException at this point, after all earlier lookups
            // have succeeded.
            ConstraintLayout liveConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.mediaRouteButton;
            MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
            if (mediaRouteButton == null) {
                break missingId;
            }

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

            id = R.id.youtubePlayerView;
            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The root is cast again for the
            // rootView parameter, so rootView and liveConstraintLayout hold the same object.
            return new ActivityVideoLiveBinding((ConstraintLayout) rootView, castControlView,
                    detallesConstraintLayout, exoDuration, exoFfwd, exoFullscreenButton,
                    exoFullscreenIcon, exoNext, exoPause, exoPlay, exoPlaybackSpeed, exoPosition,
                    exoPrev, exoProgressPlaceholder, exoRepeatToggle, exoRew, exoTextSpeed,
                    likeImageView, likeTextView, liveConstraintLayout, mediaRouteButton,
                    shareImageView, visitasIImageView, visitasTextView, webView,
                    youtubeConstraintLayout, youtubePlayerView);
        }
        // Runs only after a break, with id still holding the ID that failed. Example: if exo_ffwd
        // is absent and every view looked up before it was found, id equals R.id.exo_ffwd here,
        // and getResourceName returns its full name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that resource name. The caller gets an
        // exception and no partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
