/*
 * Binds one Canal to a recycled card that shows only its image. The holder pads and sizes the
 * cell, sends taps to the caller's callback and loads the channel image with Glide. It hides the
 * text and video views that the shared layout also holds.
 */
package com.velvenex.module.listCanales.recyclerview.viewholder

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvenex.R
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Canal
import com.velvenex.helpers.ConstantsHelper

class CanalViewHolder(private val binding: RecyclerVideoBinding) : RecyclerView.ViewHolder(binding.root)
{
    fun render(item: Canal, height: Int, width: Int, canalSelected: (Canal) -> Unit)
    {
        // Even positions get 12dp of left padding and odd ones 12dp of right padding, both with
        // 8dp at the bottom, so positions 0 and 1 are padded on opposite sides.
        if (position % 2 == 0)
        {
            binding.root.setPadding(
                ConstantsHelper.dpToPx(binding.root.context, 12),
                0,
                0,
                ConstantsHelper.dpToPx(binding.root.context, 8)
            )
        } else
        {
            binding.root.setPadding(
                0,
                0,
                ConstantsHelper.dpToPx(binding.root.context, 12),
                ConstantsHelper.dpToPx(binding.root.context, 8)
            )
        }
        binding.root.setOnClickListener { canalSelected.invoke(item) }
        binding.videoCardView.setCardBackgroundColor(Color.TRANSPARENT)
        binding.root.layoutParams.height = height
        binding.root.layoutParams.width = width
        binding.videoTextView.visibility = View.GONE
        binding.videoView.visibility = View.GONE
        // Caches the decoded resource on disk, and shows general_default if the URL fails to load.
        Glide
            .with(binding.root.context)
            .asBitmap()
            .load(item.urlImagenCanal)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.general_default)
            .centerCrop()
            .into(binding.videoImageView)
    }
}
