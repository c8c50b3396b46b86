/*
 * Builds a typed holder for the views of the fragment_video layout, so callers can reach each
 * widget as a field instead of looking it up by id themselves. The inflate overloads create the
 * view tree and pass it to bind. bind looks up every required id under the root, one after
 * another, and either builds the holder or throws on the first id it can't find. The resulting
 * object only keeps references: it creates no listeners and sets no state on the views, and
 * getRoot returns the same root that bind was given.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvenex.R;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that is stored in
   * generalConstraintLayout.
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

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView descripcionEditText;

  @NonNull
  public final TextView entradillaTextView;

  @NonNull
  public final TextView fechaTextView;

  /**
   * Taken by casting the root itself rather than searched for among its children, so it is
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout generalConstraintLayout;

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
  public final CardView oroCardView;

  @NonNull
  public final View oroShadowView;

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

  /**
   * Only a reference to the view in the tree; this class neither sets up nor releases any player
   * attached to it.
   */
  @NonNull
  public final PlayerView videoPlayerView;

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
   * Private, so the only caller is the return in bind. The arguments are positional and many share
   * a type (TextView, ImageView, ConstraintLayout). Swapping two same-typed arguments here or at
   * the call site still compiles but binds the wrong views to the fields, so both lists must stay
   * in step.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accionTextView,
      @NonNull CardView bronceCardView, @NonNull View bronceShadowView, @NonNull CardView cardView2,
      @NonNull ConstraintLayout castConstraintLayout, @NonNull ImageView closeVideoImageView,
      @NonNull RecyclerView comentarioRecyclerView, @NonNull TextView comentariosBronceTextView,
      @NonNull CardView comentariosCardView, @NonNull ConstraintLayout comentariosConstraintLayout,
      @NonNull TextView comentariosOroTextView, @NonNull TextView comentariosTextView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView descripcionEditText, @NonNull TextView entradillaTextView,
      @NonNull TextView fechaTextView, @NonNull ConstraintLayout generalConstraintLayout,
      @NonNull Guideline guideline28, @NonNull Guideline guideline29, @NonNull Guideline guideline30,
      @NonNull ImageView imageView3, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView likeImageView, @NonNull TextView likeTextView,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull TextView miga1TextView,
      @NonNull TextView miga2TextView, @NonNull CardView oroCardView, @NonNull View oroShadowView,
      @NonNull ImageView reloadComentariosImageView, @NonNull ImageView shareImageView,
      @NonNull TextView sinComentarioTextView, @NonNull TextView tituloTextView,
      @NonNull ConstraintLayout videoConstraintLayout,
      @NonNull ConstraintLayout videoFlotanteConstraintLayout, @NonNull PlayerView videoPlayerView,
      @NonNull ConstraintLayout videoScrollConstraintLayout, @NonNull ScrollView videoScrollView,
      @NonNull LinearLayout videosRelacionadosLinealLayout, @NonNull ImageView visitasIImageView,
      @NonNull TextView visitasTextView) {
    this.rootView = rootView;
    this.accionTextView = accionTextView;
    this.bronceCardView = bronceCardView;
    this.bronceShadowView = bronceShadowView;
    this.cardView2 = cardView2;
    this.castConstraintLayout = castConstraintLayout;
    this.closeVideoImageView = closeVideoImageView;
    this.comentarioRecyclerView = comentarioRecyclerView;
    this.comentariosBronceTextView = comentariosBronceTextView;
    this.comentariosCardView = comentariosCardView;
    this.comentariosConstraintLayout = comentariosConstraintLayout;
    this.comentariosOroTextView = comentariosOroTextView;
    this.comentariosTextView = comentariosTextView;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.descripcionEditText = descripcionEditText;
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
    this.oroCardView = oroCardView;
    this.oroShadowView = oroShadowView;
    this.reloadComentariosImageView = reloadComentariosImageView;
    this.shareImageView = shareImageView;
    this.sinComentarioTextView = sinComentarioTextView;
    this.tituloTextView = tituloTextView;
    this.videoConstraintLayout = videoConstraintLayout;
    this.videoFlotanteConstraintLayout = videoFlotanteConstraintLayout;
    this.videoPlayerView = videoPlayerView;
    this.videoScrollConstraintLayout = videoScrollConstraintLayout;
    this.videoScrollView = videoScrollView;
    this.videosRelacionadosLinealLayout = videosRelacionadosLinealLayout;
    this.visitasIImageView = visitasIImageView;
    this.visitasTextView = visitasTextView;
  }

  /**
   * Satisfies ViewBinding. The return type is narrowed to ConstraintLayout because bind has
   * already cast the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere. The caller places it later.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly in
   * the addView call below.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, while parent is still passed so the root receives
    // layout params suited to that container. Any attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing id, the root is left
      // attached to parent.
      parent.addView(root);
    }
    // Both the attached and detached paths end here on the same root, so the lookups are identical
    // either way.
    return bind(root);
  }

  /**
   * Can be used on a root that was inflated elsewhere. It returns only when all required ids are
   * present, and otherwise throws, so it never returns null.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it therefore names exactly the view
    // that was missing.
    int id;
    // Labeled block: it ends either with the return below or by a break to the error code that
    // follows it, so execution only reaches the throw when a lookup failed.
    missingId: {
      // The id is assigned before its lookup, which lets the error message report it. Any new
      // lookup added to this chain has to follow the same order.
      id = R.id.accionTextView;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself. Its generic result is cast to the variable's type on assignment, so a view
      // with this id but another class throws ClassCastException instead of taking the
      // missing-view path.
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

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.descripcionEditText;
      TextView descripcionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descripcionEditText == null) {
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

      // Not part of the null-check chain, because the root is always present. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout generalConstraintLayout = (ConstraintLayout) rootView;

      // Guideline views have ids like any other view and are required here, so deleting one from
      // the layout makes bind fail.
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

      id = R.id.videoPlayerView;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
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

      // This is the final lookup. Passing it means every required id was found.
      id = R.id.visitasTextView;
      TextView visitasTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitasTextView == null) {
        break missingId;
      }

      // Reached only when none of the lookups above broke out of the block. The root is cast a
      // second time for the private rootView field, and that cast yields the same object as
      // generalConstraintLayout.
      return new FragmentVideoBinding((ConstraintLayout) rootView, accionTextView, bronceCardView,
          bronceShadowView, cardView2, castConstraintLayout, closeVideoImageView,
          comentarioRecyclerView, comentariosBronceTextView, comentariosCardView,
          comentariosConstraintLayout, comentariosOroTextView, comentariosTextView,
          constraintLayout3, constraintLayout4, descripcionEditText, entradillaTextView,
          fechaTextView, generalConstraintLayout, guideline28, guideline29, guideline30, imageView3,
          imageView6, imageView7, likeImageView, likeTextView, mediaRouteButton, miga1TextView,
          miga2TextView, oroCardView, oroShadowView, reloadComentariosImageView, shareImageView,
          sinComentarioTextView, tituloTextView, videoConstraintLayout,
          videoFlotanteConstraintLayout, videoPlayerView, videoScrollConstraintLayout,
          videoScrollView, videosRelacionadosLinealLayout, visitasIImageView, visitasTextView);
    }
    // getResourceName gives the full package:type/entry name. For example, if the guideline29
    // lookup returned null, id still holds R.id.guideline29, and the message ends with
    // com.velvenex:id/guideline29.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a checked exception, so callers
    // of inflate and bind are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
