/*
 * Wraps the activity_youtube layout, whose ConstraintLayout root must contain a
 * FragmentContainerView with the ID playcakFragmentContainerView. inflate creates the layout and
 * hands its root to bind. bind looks up that single view and either stores it with the root or
 * throws a NullPointerException naming the ID it could not find.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class ActivityYoutubeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView playcakFragmentContainerView;

    private ActivityYoutubeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView playcakFragmentContainerView) {
        this.rootView = rootView;
        this.playcakFragmentContainerView = playcakFragmentContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent is used only to resolve layout parameters. Attaching
        // is done below when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_youtube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup leaves the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityYoutubeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one lookup in the block, a break always means playcakFragmentContainerView was
        // not found below the root.
        missingId: {
            id = R.id.playcakFragmentContainerView;
            FragmentContainerView playcakFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (playcakFragmentContainerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even though the
            // child view was found.
            return new ActivityYoutubeBinding((ConstraintLayout) rootView, playcakFragmentContainerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
