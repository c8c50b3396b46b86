/*
 * Binds the presenter_video_detalle layout, exposing four text views, three image views, two
 * guidelines, a nested ConstraintLayout and two plain views as public final fields. The inflate
 * overloads create the tree and delegate to bind. bind resolves twelve children by id in a fixed
 * sequence and returns a binding only when every one exists; the first absent child aborts with an
 * exception naming it. The root itself serves as detalleVideoConstraintLayout, while
 * verVideoConstraintLayout is a nested layout found by id.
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
 * A view binding class for the layout {@code presenter_video_detalle.xml}.
 */
public final class PresenterVideoDetalleBinding implements ViewBinding {
    /**
     * Root of the tree returned by getRoot; the same reference is stored again in
     * detalleVideoConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final TextView descripcionDetalleTextView;

    public final ConstraintLayout detalleVideoConstraintLayout;

    public final ImageView detallesImageView;

    public final TextView fechaTextView;

    public final Guideline guideline14;

    public final Guideline guideline16;

    public final ImageView playImageView;

    public final ImageView qrDetallesImageView;

    public final TextView reproducirTextView;

    public final TextView tituloDetalleTextView;

    /**
     * Unlike detalleVideoConstraintLayout, this is a child layout located by id, not the root.
     */
    public final ConstraintLayout verVideoConstraintLayout;

    /**
     * view5 and view6 are typed only as View, so bind accepts a view of any class under those ids.
     */
    public final View view5;

    public final View view6;

    /**
     * Private, so instances come only from bind, which passes every argument here only after
     * checking it is non-null.
     */
    private PresenterVideoDetalleBinding(
            ConstraintLayout rootView,
            TextView descripcionDetalleTextView,
            ConstraintLayout detalleVideoConstraintLayout,
            ImageView detallesImageView,
            TextView fechaTextView,
            Guideline guideline14,
            Guideline guideline16,
            ImageView playImageView,
            ImageView qrDetallesImageView,
            TextView reproducirTextView,
            TextView tituloDetalleTextView,
            ConstraintLayout verVideoConstraintLayout,
            View view5,
            View view6) {
        this.rootView = rootView;
        this.descripcionDetalleTextView = descripcionDetalleTextView;
        this.detalleVideoConstraintLayout = detalleVideoConstraintLayout;
        this.detallesImageView = detallesImageView;
        this.fechaTextView = fechaTextView;
        this.guideline14 = guideline14;
        this.guideline16 = guideline16;
        this.playImageView = playImageView;
        this.qrDetallesImageView = qrDetallesImageView;
        this.reproducirTextView = reproducirTextView;
        this.tituloDetalleTextView = tituloDetalleTextView;
        this.verVideoConstraintLayout = verVideoConstraintLayout;
        this.view5 = view5;
        this.view6 = view6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PresenterVideoDetalleBinding inflate(
            LayoutInflater inflater) {
        // Creates a detached tree with no parent; callers that need it in a hierarchy must add
        // getRoot themselves.
        return inflate(inflater, null, false);
    }

    public static PresenterVideoDetalleBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the parent's layout params without attaching, so the inflater
        // returns the new root rather than the parent, which bind needs; the explicit addView then
        // attaches it when requested.
        View root = inflater.inflate(R.layout.presenter_video_detalle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PresenterVideoDetalleBinding bind(
            View rootView) {
        int id;
        // Lookups run one by one and stop at the first null, so with several children missing only
        // the earliest in this sequence is reported; if both fechaTextView and view6 are absent,
        // the message names fechaTextView.
        missingId: {
            id = R.id.descripcionDetalleTextView;
            TextView descripcionDetalleTextView = ViewBindings.findChildViewById(rootView, id);
            if (descripcionDetalleTextView == null) {
                break missingId;
            }

            // The root is taken as detalleVideoConstraintLayout without a lookup; a root that is
            // not a ConstraintLayout throws ClassCastException here, before the later children are
            // checked.
            ConstraintLayout detalleVideoConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.detallesImageView;
            ImageView detallesImageView = ViewBindings.findChildViewById(rootView, id);
            if (detallesImageView == null) {
                break missingId;
            }

            id = R.id.fechaTextView;
            TextView fechaTextView = ViewBindings.findChildViewById(rootView, id);
            if (fechaTextView == null) {
                break missingId;
            }

            id = R.id.guideline14;
            Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
            if (guideline14 == null) {
                break missingId;
            }

            id = R.id.guideline16;
            Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
            if (guideline16 == null) {
                break missingId;
            }

            id = R.id.playImageView;
            ImageView playImageView = ViewBindings.findChildViewById(rootView, id);
            if (playImageView == null) {
                break missingId;
            }

            id = R.id.qrDetallesImageView;
            ImageView qrDetallesImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrDetallesImageView == null) {
                break missingId;
            }

            id = R.id.reproducirTextView;
            TextView reproducirTextView = ViewBindings.findChildViewById(rootView, id);
            if (reproducirTextView == null) {
                break missingId;
            }

            id = R.id.tituloDetalleTextView;
            TextView tituloDetalleTextView = ViewBindings.findChildViewById(rootView, id);
            if (tituloDetalleTextView == null) {
                break missingId;
            }

            id = R.id.verVideoConstraintLayout;
            ConstraintLayout verVideoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (verVideoConstraintLayout == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so every field of the new binding is
            // non-null.
            return new PresenterVideoDetalleBinding((ConstraintLayout) rootView,
                    descripcionDetalleTextView, detalleVideoConstraintLayout, detallesImageView,
                    fechaTextView, guideline14, guideline16, playImageView, qrDetallesImageView,
                    reproducirTextView, tituloDetalleTextView, verVideoConstraintLayout, view5,
                    view6);
        }
        // Reached only through break, so id is the one whose lookup returned null; its full
        // resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
