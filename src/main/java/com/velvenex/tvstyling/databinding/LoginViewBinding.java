/*
 * Binds login_view to typed references for fifteen required views under a ConstraintLayout root:
 * edit fields, their labels, two CardViews, an ImageView and three guidelines. Callers reach bind
 * either directly or through an inflate overload that inflates the layout first. bind resolves the
 * ids one after another in a fixed order and builds the holder only when all fifteen are found.
 * Otherwise it throws a NullPointerException that names the first missing id. getRoot returns the
 * same root so the screen can be shown.
 */
package com.velvenex.tvstyling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.tvstyling.R;

@SuppressWarnings("unused")
public final class LoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks this up by R.id.buttonTexView, so the layout id must keep this exact spelling for
   * the lookup to succeed.
   */
  @NonNull
  public final TextView buttonTexView;

  /**
   * All three guidelines are required as well: a layout without any of them fails bind, even
   * though guidelines only serve to position other views.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final CardView loginCardView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextView passwordTextView;

  /**
   * Also spelled TexView; like buttonTexView, it must match the layout id exactly.
   */
  @NonNull
  public final TextView registerTexView;

  @NonNull
  public final TextView registerTitleTextView;

  @NonNull
  public final CardView registroCardView;

  @NonNull
  public final TextView rememberTextView;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final EditText usuarioEditText;

  /**
   * Reached only from bind, after every argument has been checked for null, so no field of an
   * instance is ever null.
   */
  private LoginViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonTexView,
      @NonNull Guideline guideline23, @NonNull Guideline guideline24, @NonNull Guideline guideline25,
      @NonNull CardView loginCardView, @NonNull EditText passwordEditText,
      @NonNull TextView passwordTextView, @NonNull TextView registerTexView,
      @NonNull TextView registerTitleTextView, @NonNull CardView registroCardView,
      @NonNull TextView rememberTextView, @NonNull ImageView titleImageView,
      @NonNull TextView titleTextView, @NonNull TextView userTextView,
      @NonNull EditText usuarioEditText) {
    this.rootView = rootView;
    this.buttonTexView = buttonTexView;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.guideline25 = guideline25;
    this.loginCardView = loginCardView;
    this.passwordEditText = passwordEditText;
    this.passwordTextView = passwordTextView;
    this.registerTexView = registerTexView;
    this.registerTitleTextView = registerTitleTextView;
    this.registroCardView = registroCardView;
    this.rememberTextView = rememberTextView;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
    this.userTextView = userTextView;
    this.usuarioEditText = usuarioEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets default LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated view rather than parent; parent still
    // determines the LayoutParams built from the root's attributes.
    View root = inflater.inflate(R.layout.login_view, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the view bind works on.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    // Kept outside the block so the id of the failed lookup survives the break.
    int id;
    // The lookups run in declaration order and stop at the first null. For example, if
    // registroCardView is missing, the nine lookups before it succeed, the last five are skipped,
    // and the exception names registroCardView.
    missingId: {
      id = R.id.buttonTexView;
      TextView buttonTexView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTexView == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline24;
      Guideline guideline24 = ViewBindings.findChildViewById(rootView, id);
      if (guideline24 == null) {
        break missingId;
      }

      id = R.id.guideline25;
      Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
      if (guideline25 == null) {
        break missingId;
      }

      id = R.id.loginCardView;
      CardView loginCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginCardView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      id = R.id.registerTexView;
      TextView registerTexView = ViewBindings.findChildViewById(rootView, id);
      if (registerTexView == null) {
        break missingId;
      }

      id = R.id.registerTitleTextView;
      TextView registerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTitleTextView == null) {
        break missingId;
      }

      id = R.id.registroCardView;
      CardView registroCardView = ViewBindings.findChildViewById(rootView, id);
      if (registroCardView == null) {
        break missingId;
      }

      id = R.id.rememberTextView;
      TextView rememberTextView = ViewBindings.findChildViewById(rootView, id);
      if (rememberTextView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.userTextView;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.usuarioEditText;
      EditText usuarioEditText = ViewBindings.findChildViewById(rootView, id);
      if (usuarioEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all fifteen
      // lookups succeed.
      return new LoginViewBinding((ConstraintLayout) rootView, buttonTexView, guideline23,
          guideline24, guideline25, loginCardView, passwordEditText, passwordTextView,
          registerTexView, registerTitleTextView, registroCardView, rememberTextView,
          titleImageView, titleTextView, userTextView, usuarioEditText);
    }
    // Builds a name of the form package:id/name from the failed id, so the message identifies the
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
