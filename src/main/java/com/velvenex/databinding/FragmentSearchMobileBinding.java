/*
 * Wraps fragment_search_mobile: a ConstraintLayout root with a LinearLayout, an EditText, a
 * ScrollView, a platform SearchView and a TextView. Callers create it through inflate, which
 * builds the tree and calls bind, or they call bind on an already inflated tree. bind resolves the
 * five children in order and returns a fully populated binding, or throws naming the first missing
 * id.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class FragmentSearchMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout gridLinealLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ScrollView searchScrollView;

  /**
   * This is android.widget.SearchView. If the view with this id has another class, the assignment
   * in bind throws ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textView4;

  private FragmentSearchMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout gridLinealLayout, @NonNull EditText searchEditText,
      @NonNull ScrollView searchScrollView, @NonNull SearchView searchView,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.gridLinealLayout = gridLinealLayout;
    this.searchEditText = searchEditText;
    this.searchScrollView = searchScrollView;
    this.searchView = searchView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. With attachToParent false the returned root has no parent
    // and the caller must add it; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMobileBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // All five children must exist. Order matters only for the error: the first absent one in
      // this sequence is the one reported, even if later ones are missing too.
      id = R.id.gridLinealLayout;
      LinearLayout gridLinealLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLinealLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchScrollView;
      ScrollView searchScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchScrollView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSearchMobileBinding((ConstraintLayout) rootView, gridLinealLayout,
          searchEditText, searchScrollView, searchView, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
