/*
 * Shows a channel as a tall, focusable poster card in a Leanback row and loads its vertical image
 * with Glide. onCreateViewHolder inflates the card layout into a CanalViewHolder. onBindViewHolder
 * sizes its ConstraintLayout from the screen height, then passes the Canal to bind. onSelected
 * toggles the card's content padding and is left for outside callers.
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

class CanalPresenter(var context: Context) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder
    {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.presenter_canal, parent, false)
        // Focusable in both modes so remote navigation can select the poster.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        return CanalViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val canalViewHolder = viewHolder as CanalViewHolder
        // 60% of the screen height; width keeps the 412x814 ratio
        val itemHeight = 6 * ConstantsHelper.getHeightScreen(context) / 10
        // On a 1080 px tall screen, the height is 6*1080/10 = 648 and the width is 648*412/814 =
        // 327 after integer truncation.
        val itemWidth = itemHeight * 412 / 814
        canalViewHolder.canalConstraintLayout.layoutParams.width = itemWidth
        canalViewHolder.canalConstraintLayout.layoutParams.height = itemHeight
        // Both casts here throw ClassCastException for a foreign holder or a non-Canal item.
        canalViewHolder.bind(item as Canal, context)
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {

    }

    class CanalViewHolder(view: View) : ViewHolder(view)
    {
        var canalConstraintLayout: ConstraintLayout = view.findViewById(R.id.canalConstraintLayout)
        var canalCardView: CardView = view.findViewById(R.id.canalCardView)

        fun bind(item: Canal, context: Context): ViewTarget<ImageView, Drawable> = with(view){
            // Loads urlImagenVertical rather than the horizontal presenter's urlImagenCanal, and
            // shows general_default if loading fails.
            Glide.with(context)
                .load(item.urlImagenVertical)
                .error(R.drawable.general_default)
                .centerCrop()
                .into(this.findViewById(R.id.canalImageView))
        }

        fun onSelected(isSelected: Boolean, context: Context)
        {
            // A selected card gets 2 px content padding on every side, and an unselected one gets
            // none.
            if (isSelected) {
                canalCardView.setContentPadding(2,2,2,2)
            } else {
                canalCardView.setContentPadding(0,0,0,0)
            }
        }
    }
}
