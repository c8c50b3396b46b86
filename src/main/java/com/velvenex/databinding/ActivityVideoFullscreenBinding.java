/*
 * Turns the activity_video_fullscreen layout into a typed holder of its views. inflate builds the
 * view tree from that layout and hands its root to bind, and bind looks up each required child by
 * id and passes them all to the private constructor in one call. The resulting object keeps one
 * final reference per view, so callers reach views through fields instead of repeated id lookups.
 * Construction is all-or-nothing: bind either returns a holder whose every field is non-null or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * ConstraintLayout, since bind casts it to that type.
 */
package com.velvenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenex.R;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot; the holder
 * neither listens to nor updates its views, it only keeps the references found once at bind time.
 */
public final class ActivityVideoFullscreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and bind also stores the very same object in
   * generalConstraintLayout, so both references point to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accionTextView;

  @NonNull
  public final CardView bronceCardView;

  @NonNull
  public final View bronceShadowView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout castConstraintLayout;

  /**
   * Typed as PlayerControlView, unlike the four PlayerView fields below, so the view under this id
   * is held through the controls-only type.
   */
  @NonNull
  public final PlayerControlView castControlView;

  @NonNull
  public final ImageView closeVideoImageView;

  @NonNull
  public final RecyclerView comentarioRecyclerView;

  @NonNull
  public final TextView comentariosBronceTextView;

  @NonNull
  public final CardView comentariosCardView;

  @NonNull
  public final ConstraintLayout comentariosConstraintLayout;

  @NonNull
  public final TextView comentariosOroTextView;

  @NonNull
  public final TextView comentariosTextView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Typed as TextView despite its name; bind casts the view found under this id to TextView, which
   * an EditText would also satisfy because it is a TextView subclass.
   */
  @NonNull
  public final TextView descripcionEditText;

  @NonNull
  public final ConstraintLayout elementsConstraintLayout;

  @NonNull
  public final TextView entradillaTextView;

  @NonNull
  public final TextView fechaTextView;

  /**
   * Unlike the other fields, this one is not found by id: bind takes it from a cast of the root
   * itself, so it is always identical to the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout generalConstraintLayout;

  /**
   * Guidelines are layout helpers, yet they are required like any other view, so removing one from
   * the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final TextView miga1TextView;

  @NonNull
  public final TextView miga2TextView;

  @NonNull
  public final ConstraintLayout migasConstraintLayout;

  @NonNull
  public final CardView oroCardView;

  @NonNull
  public final View oroShadowView;

  /**
   * One of four PlayerView fields, each a separate view found under its own id, so callers choose
   * which of them is given a player.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerView playerViewFloting;

  @NonNull
  public final PlayerView playerViewFull;

  @NonNull
  public final PlayerView playerViewPip;

  @NonNull
  public final ImageView reloadComentariosImageView;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView sinComentarioTextView;

  @NonNull
  public final TextView tituloTextView;

  @NonNull
  public final ConstraintLayout videoConstraintLayout;

  @NonNull
  public final ConstraintLayout videoFlotanteConstraintLayout;

  @NonNull
  public final ConstraintLayout videoScrollConstraintLayout;

  @NonNull
  public final ScrollView videoScrollView;

  @NonNull
  public final LinearLayout videosRelacionadosLinealLayout;

  @NonNull
  public final ImageView visitasIImageView;

  @NonNull
  public final TextView visitasTextView;

  /**
   * Private, so an instance can only be obtained through bind or the inflate overloads that end in
   * bind; it stores each argument as given without checks, relying on bind to have found every
   * view first.
   */
  private ActivityVideoFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accionTextView, @NonNull CardView bronceCardView,
      @NonNull View bronceShadowView, @NonNull CardView cardView2,
      @NonNull ConstraintLayout castConstraintLayout, @NonNull PlayerControlView castControlView,
      @NonNull ImageView closeVideoImageView, @NonNull RecyclerView comentarioRecyclerView,
      @NonNull TextView comentariosBronceTextView, @NonNull CardView comentariosCardView,
      @NonNull ConstraintLayout comentariosConstraintLayout,
      @NonNull TextView comentariosOroTextView, @NonNull TextView comentariosTextView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView descripcionEditText,
      @NonNull ConstraintLayout elementsConstraintLayout, @NonNull TextView entradillaTextView,
      @NonNull TextView fechaTextView, @NonNull ConstraintLayout generalConstraintLayout,
      @NonNull Guideline guideline28, @NonNull Guideline guideline29,
      @NonNull Guideline guideline30, @NonNull ImageView imageView3, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView likeImageView,
      @NonNull TextView likeTextView, @NonNull MediaRouteButton mediaRouteButton,
      @NonNull TextView miga1TextView, @NonNull TextView miga2TextView,
      @NonNull ConstraintLayout migasConstraintLayout, @NonNull CardView oroCardView,
      @NonNull View oroShadowView, @NonNull PlayerView playerView,
      @NonNull PlayerView playerViewFloting, @NonNull PlayerView playerViewFull,
      @NonNull PlayerView playerViewPip, @NonNull ImageView reloadComentariosImageView,
      @NonNull ImageView shareImageView, @NonNull TextView sinComentarioTextView,
      @NonNull TextView tituloTextView, @NonNull ConstraintLayout videoConstraintLayout,
      @NonNull ConstraintLayout videoFlotanteConstraintLayout,
      @NonNull ConstraintLayout videoScrollConstraintLayout, @NonNull ScrollView videoScrollView,
      @NonNull LinearLayout videosRelacionadosLinealLayout, @NonNull ImageView visitasIImageView,
      @NonNull TextView visitasTextView) {
    // Arguments map one-to-one onto same-named fields; adding a view to the layout means a new
    // field, a new parameter here in the same position as in the call from bind, and a new
    // assignment.
    this.rootView = rootView;
    this.accionTextView = accionTextView;
    this.bronceCardView = bronceCardView;
    this.bronceShadowView = bronceShadowView;
    this.cardView2 = cardView2;
    this.castConstraintLayout = castConstraintLayout;
    this.castControlView = castControlView;
    this.closeVideoImageView = closeVideoImageView;
    this.comentarioRecyclerView = comentarioRecyclerView;
    this.comentariosBronceTextView = comentariosBronceTextView;
    this.comentariosCardView = comentariosCardView;
    this.comentariosConstraintLayout = comentariosConstraintLayout;
    this.comentariosOroTextView = comentariosOroTextView;
    this.comentariosTextView = comentariosTextView;
    this.constraintLayout3 = constraintLayout3;
    this.descripcionEditText = descripcionEditText;
    this.elementsConstraintLayout = elementsConstraintLayout;
    this.entradillaTextView = entradillaTextView;
    this.fechaTextView = fechaTextView;
    this.generalConstraintLayout = generalConstraintLayout;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.guideline30 = guideline30;
    this.imageView3 = imageView3;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.likeImageView = likeImageView;
    this.likeTextView = likeTextView;
    this.mediaRouteButton = mediaRouteButton;
    this.miga1TextView = miga1TextView;
    this.miga2TextView = miga2TextView;
    this.migasConstraintLayout = migasConstraintLayout;
    this.oroCardView = oroCardView;
    this.oroShadowView = oroShadowView;
    this.playerView = playerView;
    this.playerViewFloting = playerViewFloting;
    this.playerViewFull = playerViewFull;
    this.playerViewPip = playerViewPip;
    this.reloadComentariosImageView = reloadComentariosImageView;
    this.shareImageView = shareImageView;
    this.sinComentarioTextView = sinComentarioTextView;
    this.tituloTextView = tituloTextView;
    this.videoConstraintLayout = videoConstraintLayout;
    this.videoFlotanteConstraintLayout = videoFlotanteConstraintLayout;
    this.videoScrollConstraintLayout = videoScrollConstraintLayout;
    this.videoScrollView = videoScrollView;
    this.videosRelacionadosLinealLayout = videosRelacionadosLinealLayout;
    this.visitasIImageView = visitasIImageView;
    this.visitasTextView = visitasTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root stored at construction, the view an activity would hand to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent and false, the root gets no layout parameters
    // from a container and is added nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since the root is added to
   * it directly; a null parent with true makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, but it still
    // receives parent so it can build layout parameters for that container; attaching by hand
    // below keeps bind working on the inflated root, whereas inflating with attach set to true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_video_fullscreen, parent, false);
    // Adding happens before bind, so the views are already in the parent even if bind then throws
    // for a missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout, such as one produced by
   * inflate above. It checks the required ids in a fixed order, and the first miss ends the
   * search, so only one missing id is reported even when several are absent.
   */
  @NonNull
  public static ActivityVideoFullscreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // The labeled block replaces a chain of nested ifs: each break jumps past the return straight
    // to the error path, with id still holding the value that was not found.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it names exactly the view that
      // failed; moving the assignment after the lookup would report the previous id instead.
      id = R.id.accionTextView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing has the id. The result type comes from the variable,
      // so a view of an incompatible class under this id raises ClassCastException here rather
      // than yielding null.
      TextView accionTextView = ViewBindings.findChildViewById(rootView, id);
      if (accionTextView == null) {
        break missingId;
      }

      id = R.id.bronceCardView;
      CardView bronceCardView = ViewBindings.findChildViewById(rootView, id);
      if (bronceCardView == null) {
        break missingId;
      }

      id = R.id.bronceShadowView;
      View bronceShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bronceShadowView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.castConstraintLayout;
      ConstraintLayout castConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (castConstraintLayout == null) {
        break missingId;
      }

      id = R.id.castControlView;
      PlayerControlView castControlView = ViewBindings.findChildViewById(rootView, id);
      if (castControlView == null) {
        break missingId;
      }

      id = R.id.closeVideoImageView;
      ImageView closeVideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeVideoImageView == null) {
        break missingId;
      }

      id = R.id.comentarioRecyclerView;
      RecyclerView comentarioRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (comentarioRecyclerView == null) {
        break missingId;
      }

      id = R.id.comentariosBronceTextView;
      TextView comentariosBronceTextView = ViewBindings.findChildViewById(rootView, id);
      if (comentariosBronceTextView == null) {
        break missingId;
      }

      id = R.id.comentariosCardView;
      CardView comentariosCardView = ViewBindings.findChildViewById(rootView, id);
      if (comentariosCardView == null) {
        break missingId;
      }

      id = R.id.comentariosConstraintLayout;
      ConstraintLayout comentariosConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (comentariosConstraintLayout == null) {
        break missingId;
      }

      id = R.id.comentariosOroTextView;
      TextView comentariosOroTextView = ViewBindings.findChildViewById(rootView, id);
      if (comentariosOroTextView == null) {
        break missingId;
      }

      id = R.id.comentariosTextView;
      TextView comentariosTextView = ViewBindings.findChildViewById(rootView, id);
      if (comentariosTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.descripcionEditText;
      TextView descripcionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descripcionEditText == null) {
        break missingId;
      }

      id = R.id.elementsConstraintLayout;
      ConstraintLayout elementsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (elementsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.entradillaTextView;
      TextView entradillaTextView = ViewBindings.findChildViewById(rootView, id);
      if (entradillaTextView == null) {
        break missingId;
      }

      id = R.id.fechaTextView;
      TextView fechaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fechaTextView == null) {
        break missingId;
      }

      // The child search never matches the root, so the root is taken by casting rootView
      // directly; no id is set here, and a root that is not a ConstraintLayout throws
      // ClassCastException at this point rather than the missing-view error.
      ConstraintLayout generalConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = ViewBindings.findChildViewById(rootView, id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.likeTextView;
      TextView likeTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.miga1TextView;
      TextView miga1TextView = ViewBindings.findChildViewById(rootView, id);
      if (miga1TextView == null) {
        break missingId;
      }

      id = R.id.miga2TextView;
      TextView miga2TextView = ViewBindings.findChildViewById(rootView, id);
      if (miga2TextView == null) {
        break missingId;
      }

      id = R.id.migasConstraintLayout;
      ConstraintLayout migasConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (migasConstraintLayout == null) {
        break missingId;
      }

      id = R.id.oroCardView;
      CardView oroCardView = ViewBindings.findChildViewById(rootView, id);
      if (oroCardView == null) {
        break missingId;
      }

      id = R.id.oroShadowView;
      View oroShadowView = ViewBindings.findChildViewById(rootView, id);
      if (oroShadowView == null) {
        break missingId;
      }

      // The four player views are checked independently; any one of them missing fails the whole
      // bind, even if a caller only uses one.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewFloting;
      PlayerView playerViewFloting = ViewBindings.findChildViewById(rootView, id);
      if (playerViewFloting == null) {
        break missingId;
      }

      id = R.id.playerViewFull;
      PlayerView playerViewFull = ViewBindings.findChildViewById(rootView, id);
      if (playerViewFull == null) {
        break missingId;
      }

      id = R.id.playerViewPip;
      PlayerView playerViewPip = ViewBindings.findChildViewById(rootView, id);
      if (playerViewPip == null) {
        break missingId;
      }

      id = R.id.reloadComentariosImageView;
      ImageView reloadComentariosImageView = ViewBindings.findChildViewById(rootView, id);
      if (reloadComentariosImageView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.sinComentarioTextView;
      TextView sinComentarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (sinComentarioTextView == null) {
        break missingId;
      }

      id = R.id.tituloTextView;
      TextView tituloTextView = ViewBindings.findChildViewById(rootView, id);
      if (tituloTextView == null) {
        break missingId;
      }

      id = R.id.videoConstraintLayout;
      ConstraintLayout videoConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoConstraintLayout == null) {
        break missingId;
      }

      id = R.id.videoFlotanteConstraintLayout;
      ConstraintLayout videoFlotanteConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFlotanteConstraintLayout == null) {
        break missingId;
      }

      id = R.id.videoScrollConstraintLayout;
      ConstraintLayout videoScrollConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoScrollConstraintLayout == null) {
        break missingId;
      }

      id = R.id.videoScrollView;
      ScrollView videoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (videoScrollView == null) {
        break missingId;
      }

      id = R.id.videosRelacionadosLinealLayout;
      LinearLayout videosRelacionadosLinealLayout = ViewBindings.findChildViewById(rootView, id);
      if (videosRelacionadosLinealLayout == null) {
        break missingId;
      }

      id = R.id.visitasIImageView;
      ImageView visitasIImageView = ViewBindings.findChildViewById(rootView, id);
      if (visitasIImageView == null) {
        break missingId;
      }

      // Last check in the chain; reaching the return below means every lookup succeeded, so the
      // constructor never receives a null.
      id = R.id.visitasTextView;
      TextView visitasTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitasTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many parameters share
      // a type, such as TextView or ConstraintLayout, so a swap would still compile but put views
      // into the wrong fields.
      return new ActivityVideoFullscreenBinding((ConstraintLayout) rootView, accionTextView,
          bronceCardView, bronceShadowView, cardView2, castConstraintLayout, castControlView,
          closeVideoImageView, comentarioRecyclerView, comentariosBronceTextView,
          comentariosCardView, comentariosConstraintLayout, comentariosOroTextView,
          comentariosTextView, constraintLayout3, descripcionEditText, elementsConstraintLayout,
          entradillaTextView, fechaTextView, generalConstraintLayout, guideline28, guideline29,
          guideline30, imageView3, imageView6, imageView7, likeImageView, likeTextView,
          mediaRouteButton, miga1TextView, miga2TextView, migasConstraintLayout, oroCardView,
          oroShadowView, playerView, playerViewFloting, playerViewFull, playerViewPip,
          reloadComentariosImageView, shareImageView, sinComentarioTextView, tituloTextView,
          videoConstraintLayout, videoFlotanteConstraintLayout, videoScrollConstraintLayout,
          videoScrollView, videosRelacionadosLinealLayout, visitasIImageView, visitasTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:type/entry, so the message identifies the view by its layout id rather than by
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; its message names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
