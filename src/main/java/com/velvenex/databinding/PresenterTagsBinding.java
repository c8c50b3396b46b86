/*
 * Wraps the views of the presenter_tags layout so callers reach them as typed fields instead of
 * repeated id lookups. Callers either inflate the layout, optionally attaching it to a parent, or
 * pass an already inflated root to bind. Both paths end in bind, which resolves the required
 * children by id and builds the binding. The binding holds view references only and keeps no other
 * state.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

/**
 * A view binding class for the layout {@code presenter_tags.xml}.
 */
public final class PresenterTagsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; tagConstraintLayout points at the same
     * object.
     */
    private final ConstraintLayout rootView;

    public final ImageView finView;

    public final Guideline guideline2;

    public final ImageView inicioView;

    public final ConstraintLayout tagConstraintLayout;

    public final TextView tagTextView;

    private PresenterTagsBinding(
            ConstraintLayout rootView,
            ImageView finView,
            Guideline guideline2,
            ImageView inicioView,
            ConstraintLayout tagConstraintLayout,
            TextView tagTextView) {
        this.rootView = rootView;
        this.finView = finView;
        this.guideline2 = guideline2;
        this.inicioView = inicioView;
        this.tagConstraintLayout = tagConstraintLayout;
        this.tagTextView = tagTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent, so the new root is left detached and gets no layout
     * params from a parent.
     */
    public static PresenterTagsBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PresenterTagsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passes parent but false, so the inflater uses parent only to build layout params and
        // returns the new root rather than the parent; attaching happens below through addView, so
        // a true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.presenter_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PresenterTagsBinding bind(
            View rootView) {
        int id;
        // Each required child is looked up in turn, and the first null breaks out of this block
        // with id still set to that child's id, so the exception after the block names exactly the
        // first missing view.
        missingId: {
            id = R.id.finView;
            ImageView finView = ViewBindings.findChildViewById(rootView, id);
            if (finView == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.inicioView;
            ImageView inicioView = ViewBindings.findChildViewById(rootView, id);
            if (inicioView == null) {
                break missingId;
            }

            // No lookup here: the root itself is the tag layout, and this cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout tagConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.tagTextView;
            TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
            if (tagTextView == null) {
                break missingId;
            }

            return new PresenterTagsBinding((ConstraintLayout) rootView, finView, guideline2,
                    inicioView, tagConstraintLayout, tagTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
