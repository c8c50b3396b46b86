/*
 * Presents Video items as wide featured cards in a Leanback row. onCreateViewHolder inflates a
 * focusable card, and onBindViewHolder sizes its container from the screen before passing the
 * Video to DestacadaViewHolder.bind, which writes the texts and starts the Glide image load.
 * onSelected is a separate hook that marks focus through the card's content padding.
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
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.ViewTarget
import com.velvenex.R
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class DestacadoPresenter(var context: Context): Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.presenter_destacado, parent, false)
        // Both focus flags are set so the card can take focus under D-pad navigation and in touch
        // mode.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return DestacadaViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val viewHolder = (viewHolder as DestacadaViewHolder)
        // Width is the screen width less 60 dp. Height is 40% of the screen height, multiplied
        // before dividing in integers, so a 1080 px screen gives 4320 / 10 = 432 px.
        val width = ConstantsHelper.getWidhtScreen(context) - ConstantsHelper.dpToPx(context, 60)
        val height = ConstantsHelper.getHeightScreen(context) * 4 / 10
        viewHolder.destacadoConstraintLayout.layoutParams.width = width
        viewHolder.destacadoConstraintLayout.layoutParams.height = height
        // Any item that is not a Video throws ClassCastException here.
        viewHolder.bind(item as Video, context)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {}

    class DestacadaViewHolder(view: View): ViewHolder(view) {
        var destacadoConstraintLayout = view.findViewById<ConstraintLayout>(R.id.destacadoConstraintLayout)
        var destacadoCardView = view.findViewById<CardView>(R.id.destacadoCardView)
        /**
         * Returns Glide's target, so the image request is the value of the with block. A failed
         * load shows general_default, and RESOURCE caches the decoded image on disk.
         */
        fun bind(item: Video, context: Context): ViewTarget<ImageView, Drawable> = with(view) {
            findViewById<TextView>(R.id.tituloDestacadoTextView).text = item.tituloVideo
            findViewById<TextView>(R.id.fechaDestacadoTextView).text = item.fechaFormateada()
            findViewById<TextView>(R.id.descripcionDestacadoTextView).text = item.entradillaVideo
            val imageView = findViewById<ImageView>(R.id.destacadoImageView)
            Glide.with(context).load(item.urlSlider).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.general_default)
                .into(imageView)
        }

        /**
         * Selected cards get 2 px of content padding on each side; unselected cards get none.
         */
        fun onSelected(isSelected: Boolean) {
            if(isSelected){
                destacadoCardView.setContentPadding(2, 2, 2, 2)
            } else {
                destacadoCardView.setContentPadding(0, 0, 0, 0)
            }
        }
    }
}
