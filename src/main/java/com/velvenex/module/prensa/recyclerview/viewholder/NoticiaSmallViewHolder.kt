/*
 * Fills the compact layout from one Video with date, title, a Glide image and a row click that
 * passes the item to the callback. The image height is recalculated on every bind.
 */
package com.velvenex.module.prensa.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvenex.databinding.RecyclerNoticiaSmallBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class NoticiaSmallViewHolder(val binding: RecyclerNoticiaSmallBinding) : RecyclerView.ViewHolder(binding.root) {

    fun render(item: Video, videoSelected: (Video) -> Unit) {
        with(binding) {
            fechaNoticiaSmallTextView.text = item.fechaFormateadaCorta()
            tituloNoticiaSmallTextView.text = item.tituloVideo

            // getHeightVideo gets 45% of the screen width minus 32 dp. If the width is 1000 and 32
            // dp converts to 84, it gets 450 − 84 = 366.
            noticiaSmallImageView.layoutParams.height = ConstantsHelper.getHeightVideo((ConstantsHelper.getWidhtScreen(root.context) * 0.45).toInt() - ConstantsHelper.dpToPx(root.context, 32))

            Glide.with(root.context)
                    .load(item.urlGenerica)
                    .into(noticiaSmallImageView)

            // Set on every bind, so a reused row calls back with the item it currently shows.
            root.setOnClickListener {
                videoSelected(item)
            }
        }
    }
}
