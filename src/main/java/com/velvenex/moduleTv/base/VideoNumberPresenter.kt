/*
 * Builds Leanback cards for numbered Video items: a rank image from
 * ConstantsHelper.urlImagenNumero sits in front of the video thumbnail. onBindViewHolder takes the
 * card height from a fifth of getWidhtScreen with a 231:129 shape. It then widens the card and
 * places two guidelines by an offset that is larger when numero is above 9, and only after that
 * does bind fill in the images and title. onSelected recolours the rank image and switches the
 * card's 2 px padding, using views captured when the holder was created.
 */
package com.velvenex.moduleTv.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.graphics.drawable.DrawableCompat
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget
import com.velvenex.R
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class VideoNumberPresenter (var context : Context) : Presenter() {
    /**
     * attachToRoot is false because the Leanback row attaches the view; the focus flags let the
     * card receive D-pad focus.
     */
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {

        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.presenter_video_number, parent, false)
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        return CardVideoViewHolder(view)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {

        // Throws ClassCastException if the holder, or below the item, is not the expected type.
        val cardVideoViewHolder = viewHolder as CardVideoViewHolder

        // Example: getWidhtScreen 1920 gives an imageWidth of 384 and a cardHeight of 384*129/231
        // = 214 after integer truncation.
        val imageWidth= ConstantsHelper.getWidhtScreen(context) * 1 / 5
        val cardHeight= (imageWidth* 129/231)
        // Only the height is set here; the width depends on numero and is set below.
        cardVideoViewHolder.videoNumberConstraintLayout.layoutParams.height= cardHeight

        val video = item as Video

        // With cardHeight 214: back = 214 + 35 = 249 and front = 214 - 53 = 161, each truncated by
        // integer division.
        val pxHeightBack = cardHeight + cardHeight / 6
        val pxHeigthFront = cardHeight - cardHeight / 4

        // Example: numero 12 gives a width of 384 + 249 = 633 with guidelines at 249 and 281;
        // numero 5 gives 545 with guidelines at 161 and 193.
        if(video.numero > 9)
        {
            cardVideoViewHolder.videoNumberConstraintLayout.layoutParams.width= imageWidth+pxHeightBack
            cardVideoViewHolder.inicioGuideline.setGuidelineBegin(pxHeightBack)
            // finGuideline always sits 32 px past inicioGuideline, in both branches.
            cardVideoViewHolder.finGuideline.setGuidelineBegin(pxHeightBack + 32)
        }else{
            cardVideoViewHolder.videoNumberConstraintLayout.layoutParams.width= imageWidth+pxHeigthFront
            cardVideoViewHolder.inicioGuideline.setGuidelineBegin(pxHeigthFront)
            cardVideoViewHolder.finGuideline.setGuidelineBegin(pxHeigthFront + 32)
        }


       cardVideoViewHolder.bind(video,context)

    }

    /**
     * Nothing is cleared on unbind; bind sets the title visibility in both branches and reapplies
     * the tint.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }


    /**
     * Fields are found once when the holder is built, so onSelected can use them without a bind.
     */
    class CardVideoViewHolder(view: View) : Presenter.ViewHolder(view) {

        var videoNumberConstraintLayout = view.findViewById<ConstraintLayout>(R.id.videoNumberConstraintLayout)
        var videoNumberCardView = view.findViewById<CardView>(R.id.videoNumberCardView)
        var numberImageView = view.findViewById<ImageView>(R.id.numberImageView)
        var inicioGuideline = view.findViewById<Guideline>(R.id.inicioGuideline)
        var finGuideline = view.findViewById<Guideline>(R.id.finGuideline)



        fun bind(item : Video, context: Context) : ViewTarget<ImageView, Drawable> {
            // The target of the rank image is not kept; only the thumbnail target below is
            // returned.
            Glide.with(context).load(ConstantsHelper.urlImagenNumero(item.numero,context))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(view.findViewById<ImageView>(R.id.numberImageView))
            // text_hint is the same colour onSelected(false) applies, so a fresh bind starts in
            // the unselected look.
            view.findViewById<ImageView>(R.id.numberImageView).setColorFilter(view.resources.getColor(R.color.text_hint, null))
            val drawable= view.findViewById<ImageView>(R.id.numberImageView).getDrawable()
            if (drawable != null) {
                // This tint reaches only a drawable that the view already holds at this moment;
                // the colour filter set above also covers drawables set later.
                DrawableCompat.setTint(view.findViewById<ImageView>(R.id.numberImageView).getDrawable(), view.resources.getColor(R.color.text_hint,null))
            }
            //TODO: GUARDAR COMO VARIABLE LA VIEW EN VEZ DE REPETIRLA SIEMPRE
            if(item.tituloInvisible=="1") {
                // Only the string "1" hides the title and its background; any other value, null
                // included, shows them.
                view.findViewById<TextView>(R.id.carruselTextView).visibility = View.GONE
                view.findViewById<View>(R.id.backgroundView).visibility = View.GONE
            }else{
                view.findViewById<TextView>(R.id.carruselTextView).visibility = View.VISIBLE
                view.findViewById<View>(R.id.backgroundView).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.carruselTextView).text = item.tituloVideo
            }
            // A failed thumbnail load shows general_default; the target is returned, but
            // onBindViewHolder does not use it.
            return Glide.with(context)
                .load(item.urlGenerica)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.general_default)
                .into(view.findViewById<ImageView>(R.id.carruselImageView))
        }

        /**
         * Selected applies color_unselected and 2 px padding; unselected applies text_hint and no
         * padding.
         */
        fun onSelected(isSelected: Boolean, context: Context) {

            if(isSelected) {
                numberImageView.setColorFilter(context.resources.getColor(R.color.color_unselected, null))
                // The tint step is skipped when the view has no drawable; the colour filter still
                // applies once one is set.
                if (numberImageView.drawable != null) {
                    DrawableCompat.setTint(numberImageView.drawable, context.resources.getColor(R.color.color_unselected, null))
                }
                videoNumberCardView.setContentPadding(2,2,2,2)
            }else{
                numberImageView.setColorFilter(context.resources.getColor(R.color.text_hint, null))
                if (numberImageView.getDrawable() != null) {
                    DrawableCompat.setTint(numberImageView.getDrawable(), context.resources.getColor(R.color.text_hint, null))
                }
                videoNumberCardView.setContentPadding(0,0,0,0)
            }

        }
    }
}
