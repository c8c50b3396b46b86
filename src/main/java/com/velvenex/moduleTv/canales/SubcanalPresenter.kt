/*
 * Builds and binds grid cards for Subcanal items. Each holder shows the name and a Glide-loaded
 * image. Each card is sized to a quarter of the screen width minus 25 dp, with a fixed 1505:650
 * aspect ratio. The holder's onSelected toggles a white frame and is driven by CanalesFragment's
 * selection listener.
 */
package com.velvenex.moduleTv.canales

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.leanback.widget.BaseCardView
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.velvenex.R
import com.velvenex.entities.isquad.Subcanal
import com.velvenex.helpers.ConstantsHelper

// Card presenter
class SubcanalPresenter(var context: Context) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val cardView = LayoutInflater.from(parent?.context).inflate(R.layout.presenter_video_list, parent, false)
        // Cards must be focusable for D-pad navigation to select them.
        cardView.isFocusable = true
        cardView.isFocusableInTouchMode = true
        return SubcanalViewHolder(cardView)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder?, itemData: Any?) {
        // Assumes the adapter holds only Subcanal items bound to holders from this presenter;
        // anything else fails the casts.
        val cardViewHolder = (viewHolder as SubcanalViewHolder)

        cardViewHolder.bind(itemData as Subcanal, context)

        val width = ConstantsHelper.getWidhtScreen(context) * 1 / 4 - ConstantsHelper.dpToPx(context, 25)
        // If the screen is 1920 px wide and dpToPx returns 40: width = 480 - 40 = 440 and height =
        // 440 * 650 / 1505 = 190 after integer division.
        val height = width * 650 / 1505

        // The CardView and BaseCardView get the same size, so the outer card wraps the inner one
        // exactly.
        cardViewHolder.videoCardView.layoutParams.width = width
        cardViewHolder.videoCardView.layoutParams.height = height

        cardViewHolder.videoBaseCardView.layoutParams.width = width
        cardViewHolder.videoBaseCardView.layoutParams.height = height

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    class SubcanalViewHolder(view: View) : Presenter.ViewHolder(view) {

        var videoCardView = view.findViewById<CardView>(R.id.videoCardView)

        var videoBaseCardView = view.findViewById<BaseCardView>(R.id.videoBaseCardView)

        /**
         * Returns the Glide target, which onBindViewHolder ignores.
         */
        fun bind(subcanal: Subcanal, context: Context): ViewTarget<ImageView, Drawable> {

            view.findViewById<TextView>(R.id.carruselTextView).text = subcanal.nombreSubCanal

            return Glide.with(context).load(subcanal.urlImagenSubcanal).error(R.drawable.general_default).into(view.findViewById<ImageView>(R.id.carruselImageView))

        }

        fun onSelected(isSelected: Boolean) {
            if (isSelected) {

                videoCardView.setCardBackgroundColor(Color.WHITE)
                // The white background shows as a 2 px border around the content because of this
                // padding.
                videoCardView.setContentPadding(2,2,2,2)

            } else {

                videoCardView.setCardBackgroundColor(Color.TRANSPARENT)
                // Restores the unselected look by removing both the border colour and the padding.
                videoCardView.setContentPadding(0,0,0,0)


            }
        }
    }
}
