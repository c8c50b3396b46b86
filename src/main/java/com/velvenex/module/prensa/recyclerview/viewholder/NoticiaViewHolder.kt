/*
 * Fills the standard row layout from one Video with date, title, a Glide image and a click
 * callback. The image height is set from the screen width on each bind.
 */
package com.velvenex.module.prensa.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvenex.databinding.RecyclerNoticiaBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class NoticiaViewHolder(val binding: RecyclerNoticiaBinding) : RecyclerView.ViewHolder(binding.root) {

    fun render(item: Video, videoSelected: (Video) -> Unit) {
        with(binding) {
            fechaNoticiaTextView.text = item.fechaFormateadaCorta()
            tituloNoticiaTextView.text = item.tituloVideo

            // getHeightVideo receives the full screen width minus 32 dp. If the width is 1080 and
            // 32 dp converts to 84, that is 996.
            noticiaImageView.layoutParams.height = ConstantsHelper.getHeightVideo(ConstantsHelper.getWidhtScreen(root.context) - ConstantsHelper.dpToPx(root.context, 32))

            Glide.with(root.context)
                    .load(item.urlGenerica)
                    .into(noticiaImageView)

            // Replaced on each bind, so recycled rows pass their current item.
            root.setOnClickListener {
                videoSelected(item)
            }
        }
    }
}
