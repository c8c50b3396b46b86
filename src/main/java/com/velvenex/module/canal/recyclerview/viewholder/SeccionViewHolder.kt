/*
 * Binds a Subcanal into the shared video card layout as a grid cell with no caption. It pads the
 * cell by the parity of its position, sizes the root to the caller's pixel width and height, and
 * hides both text views. It then loads the subchannel image with Glide. Every view property is set
 * again on each call, so a recycled holder keeps nothing from its previous item.
 */
package com.velvenex.module.canal.recyclerview.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvenex.R
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Subcanal
import com.velvenex.helpers.ConstantsHelper

class SeccionViewHolder(private val binding: RecyclerVideoBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun render(
        item: Subcanal,
        height: Int,
        width: Int,
        seccionSelected: (Subcanal) -> Unit
    ) {

        with(binding) {

            // Even positions get 12dp padding on the left and odd positions get it on the right,
            // so neighbours alternate sides; both get 8dp at the bottom. NO_POSITION (-1) gives -1
            // % 2 == -1 and so takes the odd branch.
            if (adapterPosition % 2 == 0) {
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
                seccionSelected(item)
            }

            videoCardView.setCardBackgroundColor(Color.TRANSPARENT)

            // Mutates the root's existing layout params in place, so the root must already have
            // params from being inflated against a parent.
            binding.root.layoutParams.height = height
            binding.root.layoutParams.width = width

            videoTextView.visibility = View.GONE
            videoView.visibility = View.GONE


            // Caches the cropped bitmap on disk and shows general_default if loading fails.
            Glide.with(binding.root.context)
                .asBitmap()
                .load(item.urlImagenSubcanal)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.general_default)
                .centerCrop()
                .into(videoImageView)

        }
    }

}
