/*
 * Wraps the title_canal_view layout, whose root is a CustomTitleView, and exposes that root both
 * through getRoot and as browseTitleGroup. bind does no child lookups: it only checks for null and
 * casts the root.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvenex.R;
import com.velvenex.moduleTv.canales.CustomTitleView;

public final class TitleCanalViewBinding implements ViewBinding {
  @NonNull
  private final CustomTitleView rootView;

  /**
   * The root view itself, under its own name. It is the same object as rootView.
   */
  @NonNull
  public final CustomTitleView browseTitleGroup;

  private TitleCanalViewBinding(@NonNull CustomTitleView rootView,
      @NonNull CustomTitleView browseTitleGroup) {
    this.rootView = rootView;
    this.browseTitleGroup = browseTitleGroup;
  }

  @Override
  @NonNull
  public CustomTitleView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCanalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCanalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand when asked. attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.title_canal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCanalViewBinding bind(@NonNull View rootView) {
    // No lookup runs here to fail on null, and casting null succeeds. This explicit check is the
    // only thing keeping a null root out of the non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CustomTitleView browseTitleGroup = (CustomTitleView) rootView;

    return new TitleCanalViewBinding((CustomTitleView) rootView, browseTitleGroup);
  }
}
