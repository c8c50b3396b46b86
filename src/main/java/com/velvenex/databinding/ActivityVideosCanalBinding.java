/*
 * Wraps the activity_videos_canal layout, whose ConstraintLayout root must contain a
 * FragmentContainerView with the ID videosCanalFragmentContainerView. inflate builds the layout
 * and passes its root to bind. bind looks up that one view and either returns a binding holding it
 * and the root, or throws a NullPointerException naming the missing ID.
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

public final class ActivityVideosCanalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView videosCanalFragmentContainerView;

    private ActivityVideosCanalBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView videosCanalFragmentContainerView) {
        this.rootView = rootView;
        this.videosCanalFragmentContainerView = videosCanalFragmentContainerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideosCanalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideosCanalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent only supplies layout parameters. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_videos_canal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root that was already added stays in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityVideosCanalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, a break always means videosCanalFragmentContainerView was absent,
        // so the error always names that ID.
        missingId: {
            id = R.id.videosCanalFragmentContainerView;
            FragmentContainerView videosCanalFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (videosCanalFragmentContainerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityVideosCanalBinding((ConstraintLayout) rootView, videosCanalFragmentContainerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
