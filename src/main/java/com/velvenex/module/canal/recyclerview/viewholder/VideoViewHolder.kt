/*
 * Binds a Video into the shared video card layout as a grid cell. It pads the cell by the parity
 * of its position and sizes the root to the caller's pixel width and height. It shows or hides the
 * caption by the tituloInvisible flag, then loads urlGenerica with Glide. Every view property is
 * set again on each call, so recycled holders don't keep old captions or visibility.
 */
package com.velvenex.module.canal.recyclerview.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvenex.R
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class VideoViewHolder(val binding: RecyclerVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun render(
        item: Video,
        height: Int,
        width: Int,
        videoSelected: (Video) -> Unit
    ) {

        with(binding) {

            // Even positions get 12dp padding on the left and odd positions get it on the right,
            // with 8dp at the bottom. For example, position 3 gets right padding.
            if (position % 2 == 0) {
                root.setPadding(
                    ConstantsHelper.dpToPx(binding.root.context, 12),
                    0,
                    0,
                    ConstantsHelper.dpToPx(binding.root.context, 8)
                )
            } else {
                root.setPadding(
                    0,
                    0,
                    ConstantsHelper.dpToPx(binding.root.context, 12),
                    ConstantsHelper.dpToPx(binding.root.context, 8)
                )
            }

            binding.root.setOnClickListener {
                videoSelected(item)
            }

            videoCardView.setCardBackgroundColor(Color.TRANSPARENT)

            // Only sets the text when entradillaVideo is non-null. When the title is visible, the
            // tituloVideo assignment below replaces this text.
            item.entradillaVideo?.let {
                videoTextView.text = it
            }

            binding.root.layoutParams.height = height
            binding.root.layoutParams.width = width

            // Only the exact string "1" hides the caption. Any other value, including null, shows
            // the caption with tituloVideo.
            if (item.tituloInvisible == "1") {
                videoTextView.visibility = View.GONE
                videoView.visibility = View.GONE
            } else {
                videoTextView.visibility = View.VISIBLE
                videoView.visibility = View.VISIBLE
                videoTextView.text = item.tituloVideo
            }

            Glide.with(binding.root.context)
                .asBitmap()
                .load(item.urlGenerica)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.general_default)
                .centerCrop()
                .into(videoImageView)
        }
    }

}
