/*
 * Gives typed access to the image and text views of the presenter_texto layout. Both inflate
 * overloads funnel into bind, which checks the two required children under the root. It then
 * returns a binding, or throws an exception naming the first child that is absent.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

/**
 * A view binding class for the layout {@code presenter_texto.xml}.
 */
public final class PresenterTextoBinding implements ViewBinding {
    /**
     * Same object as textoConstraintLayout, since bind uses the root for both.
     */
    private final ConstraintLayout rootView;

    public final ImageView iconoImageView;

    public final ConstraintLayout textoConstraintLayout;

    public final TextView textoTextView;

    private PresenterTextoBinding(
            ConstraintLayout rootView,
            ImageView iconoImageView,
            ConstraintLayout textoConstraintLayout,
            TextView textoTextView) {
        this.rootView = rootView;
        this.iconoImageView = iconoImageView;
        this.textoConstraintLayout = textoConstraintLayout;
        this.textoTextView = textoTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PresenterTextoBinding inflate(
            LayoutInflater inflater) {
        // Creates a detached tree; a caller that needs it in a hierarchy must add getRoot itself.
        return inflate(inflater, null, false);
    }

    public static PresenterTextoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params; addView below
        // attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.presenter_texto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PresenterTextoBinding bind(
            View rootView) {
        int id;
        // On a failed lookup, break leaves id holding the missing child's id; the code after the
        // block turns it into a resource name, so a missing text view gives a message naming the
        // textoTextView id.
        missingId: {
            id = R.id.iconoImageView;
            ImageView iconoImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconoImageView == null) {
                break missingId;
            }

            // The root doubles as textoConstraintLayout, so a root of any other type fails this
            // cast before textoTextView is checked.
            ConstraintLayout textoConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.textoTextView;
            TextView textoTextView = ViewBindings.findChildViewById(rootView, id);
            if (textoTextView == null) {
                break missingId;
            }

            return new PresenterTextoBinding((ConstraintLayout) rootView, iconoImageView,
                    textoConstraintLayout, textoTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
