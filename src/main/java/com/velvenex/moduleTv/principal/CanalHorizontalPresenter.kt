/*
 * Shows a channel as a wide, focusable card in a Leanback row and loads its image with Glide.
 * onCreateViewHolder inflates the card layout and wraps it in CanalHorizontalViewHolder.
 * onBindViewHolder then sizes the card's ConstraintLayout from the screen width before passing the
 * Canal to bind. This presenter never calls onSelected, which only changes the card's content
 * padding.
 */
package com.velvenex.moduleTv.principal

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.velvenex.R
import com.velvenex.entities.isquad.Canal
import com.velvenex.helpers.ConstantsHelper

class CanalHorizontalPresenter(var context: Context) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder
    {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.presenter_canal_horizontal, parent, false)
        // Both focus flags let D-pad navigation land on the card.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return CanalHorizontalViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        // The unchecked cast throws ClassCastException if the holder came from another presenter.
        val canalViewHolder = viewHolder as CanalHorizontalViewHolder
        // A quarter of the screen width minus a margin; height keeps the 1505x650 ratio
        val itemWidth = ((ConstantsHelper.getWidhtScreen(context)*1/4)-ConstantsHelper.dpToPx(context, 25))
        canalViewHolder.canalConstraintLayout.layoutParams.width = itemWidth
        // Multiplying before dividing keeps integer precision: a width of 430 px gives
        // 430*650/1505 = 185 px.
        canalViewHolder.canalConstraintLayout.layoutParams.height = (itemWidth*650)/1505
        // Throws ClassCastException if the item is not a Canal.
        canalViewHolder.bind(item as Canal, context)

    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    class CanalHorizontalViewHolder(view: View) : ViewHolder(view)
    {
        var canalConstraintLayout: ConstraintLayout = view.findViewById(R.id.canalConstraintLayout)
        var canalCardView: CardView = view.findViewById(R.id.canalCardView)

        fun bind(item: Canal, context: Context): ViewTarget<ImageView, Drawable> = with(view){
            // Falls back to the general_default drawable when the channel image fails to load.
            Glide.with(context)
                .load(item.urlImagenCanal)
                .error(R.drawable.general_default)
                .centerCrop()
                .into(this.findViewById(R.id.canalImageView))
        }

        fun onSelected(isSelected: Boolean, context: Context)
        {
            // A selected card's content is inset by 2 px on each side, and deselecting removes the
            // inset.
            if (isSelected) {
                canalCardView.setContentPadding(2,2,2,2)
            } else {
                canalCardView.setContentPadding(0,0,0,0)
            }
        }
    }
}
