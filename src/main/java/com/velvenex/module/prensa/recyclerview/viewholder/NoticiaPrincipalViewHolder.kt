/*
 * Fills the lead-row layout from one Video: date, title, a center-cropped Glide image, and a click
 * on the whole row that hands the item to the callback.
 */
package com.velvenex.module.prensa.recyclerview.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvenex.databinding.RecyclerNoticiaPrincipalBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class NoticiaPrincipalViewHolder(val binding: RecyclerNoticiaPrincipalBinding) : RecyclerView.ViewHolder(binding.root) {

    fun render(item: Video, videoSelected: (Video) -> Unit) {
        with(binding) {
            fechaNoticiaBigTextView.text = item.fechaFormateadaCorta()
            tituloNoticiaBigTextView.text = item.tituloVideo

            Glide.with(root.context)
                    .load(item.urlGenerica)
                    .centerCrop()
                    .into(noticiaBigImageView)

            // The height comes from the screen, not the parent. A screen height of 2000 gives 0.60
            // × 2000 = 1200, and toInt drops any fraction.
            noticiaBigConstraintLayout.layoutParams.height = (ConstantsHelper.getHeightScreen(root.context) * 0.60).toInt()

            // The listener is replaced on each bind, so a recycled holder reports its current
            // item.
            root.setOnClickListener {
                videoSelected(item)
            }
        }
    }
}
