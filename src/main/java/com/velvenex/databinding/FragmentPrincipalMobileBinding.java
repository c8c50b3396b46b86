/*
 * Wraps fragment_principal_mobile, whose root is a ScrollView, and exposes a CardSliderViewPager,
 * a CardSliderIndicator and a LinearLayout. inflate creates the tree and passes it to bind. bind
 * looks the three children up in a fixed order and either returns a binding holding all of them or
 * throws, naming the first one absent. Every public field is final and set once in the private
 * constructor.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.islamkhsh.CardSliderIndicator;
import com.github.islamkhsh.CardSliderViewPager;
import com.velvenex.R;

public final class FragmentPrincipalMobileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardSliderViewPager carruselView;

  @NonNull
  public final CardSliderIndicator indicator;

  @NonNull
  public final LinearLayout principalLinealLayout;

  private FragmentPrincipalMobileBinding(@NonNull ScrollView rootView,
      @NonNull CardSliderViewPager carruselView, @NonNull CardSliderIndicator indicator,
      @NonNull LinearLayout principalLinealLayout) {
    this.rootView = rootView;
    this.carruselView = carruselView;
    this.indicator = indicator;
    this.principalLinealLayout = principalLinealLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrincipalMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrincipalMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens below, so a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_principal_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrincipalMobileBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The lookup order decides which id the error reports when several are missing: with both
      // carruselView and indicator absent, only carruselView is named.
      id = R.id.carruselView;
      CardSliderViewPager carruselView = ViewBindings.findChildViewById(rootView, id);
      if (carruselView == null) {
        break missingId;
      }

      id = R.id.indicator;
      CardSliderIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.principalLinealLayout;
      LinearLayout principalLinealLayout = ViewBindings.findChildViewById(rootView, id);
      if (principalLinealLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a ScrollView, even
      // when all three children were found.
      return new FragmentPrincipalMobileBinding((ScrollView) rootView, carruselView, indicator,
          principalLinealLayout);
    }
    // id still holds the id of the lookup that broke out, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
