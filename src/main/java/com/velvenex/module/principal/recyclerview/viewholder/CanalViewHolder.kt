package com.velvenex.module.principal.recyclerview.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvenex.R
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Canal
import com.velvenex.helpers.ConstantsHelper

class CanalViewHolder (val binding: RecyclerVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun render (item: Canal, height: Int, width: Int, size: Int, canalSelected: (Canal) -> Unit) {
        val margin = ConstantsHelper.dpToPx(binding.root.context, 12)
        // position is the adapter position at bind time. With size 1 only the first branch runs,
        // so a lone item gets a left margin but no right one. A recycled holder first drops the
        // outer margin of the position it showed before.
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply { leftMargin = 0; rightMargin = 0 }
        when (position) {
            0 -> {
                // This cast holds only while the view's parent is a RecyclerView.
                val params = binding.root.layoutParams as RecyclerView.LayoutParams
                params.leftMargin = margin
                binding.root.layoutParams = params
            }
            size - 1 -> {
                val params = binding.root.layoutParams as RecyclerView.LayoutParams
                params.rightMargin = margin
                binding.root.layoutParams = params
            }
        }

        binding.root.setOnClickListener {
            canalSelected.invoke(item)
        }

        binding.videoCardView.setCardBackgroundColor(Color.TRANSPARENT)
        binding.root.layoutParams.height = height
        binding.root.layoutParams.width = width

        binding.videoTextView.visibility = View.GONE
        binding.videoView.visibility = View.GONE

        // A failed load shows general_default; RESOURCE caches the decoded, cropped bitmap on disk
        // for later binds.
        Glide.with(binding.root.context)
            .asBitmap()
            .load(item.urlImagenCanal)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .error(R.drawable.general_default)
            .centerCrop()
            .into(binding.videoImageView)
    }

}
