/*
 * Provides typed access to the views of the presenter_video_list layout, whose root is a Leanback
 * BaseCardView rather than a ConstraintLayout. The inflate overloads build the tree and pass it to
 * bind. bind finds nine children by id and builds the binding only when all are present; otherwise
 * it throws with the first missing id's name. The root is stored twice, as rootView and
 * videoBaseCardView, and getRoot returns it typed as BaseCardView.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BaseCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

/**
 * A view binding class for the layout {@code presenter_video_list.xml}.
 */
public final class PresenterVideoListBinding implements ViewBinding {
    /**
     * Typed BaseCardView, so getRoot hands callers the card directly; same object as
     * videoBaseCardView.
     */
    private final BaseCardView rootView;

    public final View backgroundSuperiorView;

    public final View backgroundView;

    public final ImageView carruselImageView;

    public final TextView carruselTextView;

    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout descriptionConstraintLayout;

    public final TextView descriptionTextView;

    /**
     * Not looked up: bind casts the root to this type, so this is the root itself.
     */
    public final BaseCardView videoBaseCardView;

    public final ConstraintLayout videoCardConstraintLayout;

    /**
     * Nested CardView found by id; it is a separate view from the root BaseCardView.
     */
    public final CardView videoCardView;

    private PresenterVideoListBinding(
            BaseCardView rootView,
            View backgroundSuperiorView,
            View backgroundView,
            ImageView carruselImageView,
            TextView carruselTextView,
            ConstraintLayout constraintLayout,
            ConstraintLayout descriptionConstraintLayout,
            TextView descriptionTextView,
            BaseCardView videoBaseCardView,
            ConstraintLayout videoCardConstraintLayout,
            CardView videoCardView) {
        this.rootView = rootView;
        this.backgroundSuperiorView = backgroundSuperiorView;
        this.backgroundView = backgroundView;
        this.carruselImageView = carruselImageView;
        this.carruselTextView = carruselTextView;
        this.constraintLayout = constraintLayout;
        this.descriptionConstraintLayout = descriptionConstraintLayout;
        this.descriptionTextView = descriptionTextView;
        this.videoBaseCardView = videoBaseCardView;
        this.videoCardConstraintLayout = videoCardConstraintLayout;
        this.videoCardView = videoCardView;
    }

    @Override
    public BaseCardView getRoot() {
        return rootView;
    }

    public static PresenterVideoListBinding inflate(
            LayoutInflater inflater) {
        // Creates a detached tree; callers add getRoot to a hierarchy themselves if needed.
        return inflate(inflater, null, false);
    }

    public static PresenterVideoListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only, and the inflater returns the new root because
        // attachToRoot is false; addView below attaches it when asked, so a true flag with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(R.layout.presenter_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PresenterVideoListBinding bind(
            View rootView) {
        int id;
        // The first null lookup breaks out with id set to that child's id; if both
        // carruselTextView and videoCardView are missing, only carruselTextView is reported, since
        // the lookups after it never run.
        missingId: {
            id = R.id.backgroundSuperiorView;
            View backgroundSuperiorView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundSuperiorView == null) {
                break missingId;
            }

            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.carruselImageView;
            ImageView carruselImageView = ViewBindings.findChildViewById(rootView, id);
            if (carruselImageView == null) {
                break missingId;
            }

            id = R.id.carruselTextView;
            TextView carruselTextView = ViewBindings.findChildViewById(rootView, id);
            if (carruselTextView == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.descriptionConstraintLayout;
            ConstraintLayout descriptionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionConstraintLayout == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            // The root must be a BaseCardView or this cast throws ClassCastException before
            // videoCardConstraintLayout and videoCardView are looked up.
            BaseCardView videoBaseCardView = (BaseCardView) rootView;

            id = R.id.videoCardConstraintLayout;
            ConstraintLayout videoCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoCardConstraintLayout == null) {
                break missingId;
            }

            id = R.id.videoCardView;
            CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
            if (videoCardView == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, giving the same object as
            // videoBaseCardView.
            return new PresenterVideoListBinding((BaseCardView) rootView, backgroundSuperiorView,
                    backgroundView, carruselImageView, carruselTextView, constraintLayout,
                    descriptionConstraintLayout, descriptionTextView, videoBaseCardView,
                    videoCardConstraintLayout, videoCardView);
        }
        // id names the child whose lookup failed; its full resource name forms the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
