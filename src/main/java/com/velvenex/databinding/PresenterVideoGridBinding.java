/*
 * Exposes the views of the presenter_video_grid layout as typed fields: a CardView, two background
 * views, several nested ConstraintLayouts, an image view and three text views. Either inflate
 * overload builds the tree and calls bind. bind finds ten children by id and builds the binding
 * only when all are present; otherwise it throws, naming the first missing id. The root itself is
 * videoGridConstraintLayout, while the separate field constraintLayout is found under its own id
 * rather than taken from the root.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

/**
 * A view binding class for the layout {@code presenter_video_grid.xml}.
 */
public final class PresenterVideoGridBinding implements ViewBinding {
    /**
     * Returned by getRoot and also stored as videoGridConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final View backgroundGridView;

    public final View backgroundSuperiorView;

    /**
     * Found by the id constraintLayout under the root; it is not the root, which is held as
     * videoGridConstraintLayout.
     */
    public final ConstraintLayout constraintLayout;

    public final ConstraintLayout descriptionGridConstraintLayout;

    public final TextView entradillaTextView;

    public final TextView fechaGridTextView;

    public final ConstraintLayout videoGridCardConstraintLayout;

    /**
     * bind assigns whatever view carries the videoGridCardView id, so a view of another class
     * under that id makes the assignment throw ClassCastException.
     */
    public final CardView videoGridCardView;

    public final ConstraintLayout videoGridConstraintLayout;

    public final ImageView videoGridImageView;

    public final TextView videoGridTextView;

    /**
     * Private, so a binding is built only by bind after every lookup has succeeded.
     */
    private PresenterVideoGridBinding(
            ConstraintLayout rootView,
            View backgroundGridView,
            View backgroundSuperiorView,
            ConstraintLayout constraintLayout,
            ConstraintLayout descriptionGridConstraintLayout,
            TextView entradillaTextView,
            TextView fechaGridTextView,
            ConstraintLayout videoGridCardConstraintLayout,
            CardView videoGridCardView,
            ConstraintLayout videoGridConstraintLayout,
            ImageView videoGridImageView,
            TextView videoGridTextView) {
        this.rootView = rootView;
        this.backgroundGridView = backgroundGridView;
        this.backgroundSuperiorView = backgroundSuperiorView;
        this.constraintLayout = constraintLayout;
        this.descriptionGridConstraintLayout = descriptionGridConstraintLayout;
        this.entradillaTextView = entradillaTextView;
        this.fechaGridTextView = fechaGridTextView;
        this.videoGridCardConstraintLayout = videoGridCardConstraintLayout;
        this.videoGridCardView = videoGridCardView;
        this.videoGridConstraintLayout = videoGridConstraintLayout;
        this.videoGridImageView = videoGridImageView;
        this.videoGridTextView = videoGridTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root gets no parent-generated layout params.
     */
    public static PresenterVideoGridBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PresenterVideoGridBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only, and the return value stays the new root because
        // attachToRoot is false; addView below does the attaching, which needs a non-null parent
        // when the flag is true.
        View root = inflater.inflate(R.layout.presenter_video_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PresenterVideoGridBinding bind(
            View rootView) {
        int id;
        // Ten lookups in sequence; a null from any of them breaks out with id holding that child's
        // id. If videoGridCardView is missing, the seven earlier lookups succeeded, the last two
        // never run, and the message names videoGridCardView.
        missingId: {
            id = R.id.backgroundGridView;
            View backgroundGridView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundGridView == null) {
                break missingId;
            }

            id = R.id.backgroundSuperiorView;
            View backgroundSuperiorView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundSuperiorView == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.descriptionGridConstraintLayout;
            ConstraintLayout descriptionGridConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionGridConstraintLayout == null) {
                break missingId;
            }

            id = R.id.entradillaTextView;
            TextView entradillaTextView = ViewBindings.findChildViewById(rootView, id);
            if (entradillaTextView == null) {
                break missingId;
            }

            id = R.id.fechaGridTextView;
            TextView fechaGridTextView = ViewBindings.findChildViewById(rootView, id);
            if (fechaGridTextView == null) {
                break missingId;
            }

            id = R.id.videoGridCardConstraintLayout;
            ConstraintLayout videoGridCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoGridCardConstraintLayout == null) {
                break missingId;
            }

            id = R.id.videoGridCardView;
            CardView videoGridCardView = ViewBindings.findChildViewById(rootView, id);
            if (videoGridCardView == null) {
                break missingId;
            }

            // No lookup: the root is this layout, and a root of another type fails this cast with
            // ClassCastException.
            ConstraintLayout videoGridConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.videoGridImageView;
            ImageView videoGridImageView = ViewBindings.findChildViewById(rootView, id);
            if (videoGridImageView == null) {
                break missingId;
            }

            id = R.id.videoGridTextView;
            TextView videoGridTextView = ViewBindings.findChildViewById(rootView, id);
            if (videoGridTextView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each field of the new binding is
            // non-null.
            return new PresenterVideoGridBinding((ConstraintLayout) rootView, backgroundGridView,
                    backgroundSuperiorView, constraintLayout, descriptionGridConstraintLayout,
                    entradillaTextView, fechaGridTextView, videoGridCardConstraintLayout,
                    videoGridCardView, videoGridConstraintLayout, videoGridImageView,
                    videoGridTextView);
        }
        // id still holds the failed lookup's id, which is turned into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
