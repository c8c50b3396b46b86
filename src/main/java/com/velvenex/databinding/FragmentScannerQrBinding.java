/*
 * Wraps fragment_scanner_qr: a ConstraintLayout root holding a BarcodeView from the journeyapps
 * scanner library, two Guidelines, an ImageView, a TextView and four plain Views. Both inflate
 * methods end in bind, which resolves the nine children one at a time and stops at the first
 * missing one. A returned binding therefore has every field non-null. The fields never change
 * afterwards, so callers can read them without checks.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;
import com.velvenex.R;

public final class FragmentScannerQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A camera-preview view from the barcode scanner library; this class only looks it up and stores
   * it.
   */
  @NonNull
  public final BarcodeView barcodeView;

  /**
   * Guidelines position other children and draw nothing, yet each must be present for bind to
   * succeed.
   */
  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView3;

  /**
   * The four View fields have no narrower type, so their lookups accept any view class that
   * carries the matching id.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  private FragmentScannerQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarcodeView barcodeView, @NonNull Guideline guideline31,
      @NonNull Guideline guideline32, @NonNull ImageView imageView, @NonNull TextView textView3,
      @NonNull View view2, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.guideline31 = guideline31;
    this.guideline32 = guideline32;
    this.imageView = imageView;
    this.textView3 = textView3;
    this.view2 = view2;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. A caller passing attachToParent false gets
    // a detached root and must add it itself.
    View root = inflater.inflate(R.layout.fragment_scanner_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerQrBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The nine lookups run in declaration order. For example, if barcodeView is found but
      // guideline31 is not, id holds guideline31 when the block is left, and that name appears in
      // the exception.
      id = R.id.barcodeView;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new FragmentScannerQrBinding((ConstraintLayout) rootView, barcodeView, guideline31,
          guideline32, imageView, textView3, view2, view7, view8, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
