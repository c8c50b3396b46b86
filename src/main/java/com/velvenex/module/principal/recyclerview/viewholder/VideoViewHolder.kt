/*
 * Binds one Video into a card of the given height and width. The card has a caption strip that
 * tituloInvisible can hide, the generic image loaded through Glide, an outer margin at either end
 * of the list, and a click that returns the item. size is the adapter's list length and is used
 * only to find the last position.
 */
package com.velvenex.module.principal.recyclerview.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvenex.R
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class VideoViewHolder (val binding: RecyclerVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun render (item: Video, height: Int, width: Int, videoSelected: (Video) -> Unit, size: Int) {
        binding.videoCardView.setCardBackgroundColor(Color.TRANSPARENT)

        item.entradillaVideo?.let {
            binding.videoTextView.text = it
        }
        binding.root.layoutParams.height = height
        binding.root.layoutParams.width = width

        // Only the exact string "1" hides the strip; any other value, null included, shows it with
        // tituloVideo, which replaces any entradilla text set above.
        if (item.tituloInvisible == "1") {
            binding.videoTextView.visibility = View.GONE
            binding.videoView.visibility = View.GONE
        } else {
            binding.videoTextView.visibility = View.VISIBLE
            binding.videoView.visibility = View.VISIBLE
            binding.videoTextView.text = item.tituloVideo
        }

        // The cropped bitmap is cached on disk, and a failed load shows general_default instead.
        Glide.with(binding.root.context)
            .asBitmap()
            .load(item.urlGenerica)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.general_default)
            .centerCrop()
            .into(binding.videoImageView)


        val margin = ConstantsHelper.dpToPx(binding.root.context, 12)
        // With size 1 only the first branch matches, so a lone item gets the left margin only. A
        // recycled holder first drops the outer margin of the position it showed before.
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply { leftMargin = 0; rightMargin = 0 }
        when (position) {
            0 -> {
                val params = binding.root.layoutParams as RecyclerView.LayoutParams
                params.leftMargin = margin
                binding.root.layoutParams = params
            }
            // For size 8 this matches position 7, and positions 1 to 6 end with both margins at 0.
            size - 1 -> {
                val params = binding.root.layoutParams as RecyclerView.LayoutParams
                params.rightMargin = margin
                binding.root.layoutParams = params
            }
        }

        binding.root.setOnClickListener {
            videoSelected.invoke(item)
        }
    }

}
