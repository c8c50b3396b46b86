/*
 * Binds the login_fragment layout to public final fields. The layout has TextViews, ImageViews, a
 * plain border View, four Guideline views, two EditText inputs and a Button, all under a
 * ConstraintLayout root. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds each of the fourteen children by id in a fixed order and builds the binding only when
 * all of them are present. The first absent child stops the search, and its id is turned into a
 * resource name for the thrown NullPointerException.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.R;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auxiliarTextView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final View borderUserView;

  /**
   * Guideline views are bound like any other child, so a layout missing any of the four guidelines
   * fails bind just as a missing input would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView principalTextView;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView secundaryTextView;

  @NonNull
  public final EditText textPassword;

  @NonNull
  public final EditText textUsuario;

  /**
   * The field is typed as a Button, so the view with this id must be a Button or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button textViewAcceder;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auxiliarTextView, @NonNull ImageView backgroundImageView,
      @NonNull View borderUserView, @NonNull Guideline guideline, @NonNull Guideline guideline3,
      @NonNull Guideline guideline38, @NonNull Guideline guideline39, @NonNull ImageView imageView2,
      @NonNull TextView principalTextView, @NonNull ImageView qrImageView,
      @NonNull TextView secundaryTextView, @NonNull EditText textPassword,
      @NonNull EditText textUsuario, @NonNull Button textViewAcceder) {
    this.rootView = rootView;
    this.auxiliarTextView = auxiliarTextView;
    this.backgroundImageView = backgroundImageView;
    this.borderUserView = borderUserView;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.guideline38 = guideline38;
    this.guideline39 = guideline39;
    this.imageView2 = imageView2;
    this.principalTextView = principalTextView;
    this.qrImageView = qrImageView;
    this.secundaryTextView = secundaryTextView;
    this.textPassword = textPassword;
    this.textUsuario = textUsuario;
    this.textViewAcceder = textViewAcceder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind needs, rather
    // than the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    // Attaching requires a non-null parent; the one-argument overload avoids this branch by
    // passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.auxiliarTextView;
      TextView auxiliarTextView = ViewBindings.findChildViewById(rootView, id);
      if (auxiliarTextView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.borderUserView;
      View borderUserView = ViewBindings.findChildViewById(rootView, id);
      if (borderUserView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = ViewBindings.findChildViewById(rootView, id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = ViewBindings.findChildViewById(rootView, id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.principalTextView;
      TextView principalTextView = ViewBindings.findChildViewById(rootView, id);
      if (principalTextView == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.secundaryTextView;
      TextView secundaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secundaryTextView == null) {
        break missingId;
      }

      // Example: if every view except textPassword exists, the first ten lookups succeed and id is
      // left as R.id.textPassword. The message ends with that id's resource name, and textUsuario
      // and textViewAcceder are never searched.
      id = R.id.textPassword;
      EditText textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.textUsuario;
      EditText textUsuario = ViewBindings.findChildViewById(rootView, id);
      if (textUsuario == null) {
        break missingId;
      }

      id = R.id.textViewAcceder;
      Button textViewAcceder = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcceder == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new LoginFragmentBinding((ConstraintLayout) rootView, auxiliarTextView,
          backgroundImageView, borderUserView, guideline, guideline3, guideline38, guideline39,
          imageView2, principalTextView, qrImageView, secundaryTextView, textPassword, textUsuario,
          textViewAcceder);
    }
    // getResourceName turns the numeric id into package:type/entry form; this line is reached only
    // through a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
