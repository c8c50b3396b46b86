/*
 * Shows Canal items as image-only cards, each loaded from urlImagenVertical. The adapter hands
 * every bind the fixed height and width from construction plus the list size. The nested holder
 * uses that size so that only the first and last cards get an outer margin. Clicks go straight to
 * canalSelected with the bound item.
 */
package com.velvenex.module.principal.recyclerview.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvenex.R
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Canal
import com.velvenex.helpers.ConstantsHelper

class CanalVerticalAdapter(
    val context: Context,
    var listcanales: List<Canal>,
    val height: Int,
    val width: Int,
    private val canalSelected: (Canal) -> Unit
) : RecyclerView.Adapter<CanalVerticalAdapter.CanalVerticalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanalVerticalViewHolder {

        val binding: RecyclerVideoBinding =
            RecyclerVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CanalVerticalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CanalVerticalViewHolder, position: Int) {
        val item = listcanales[position]
        holder.render(item, height, width, { canal ->
            canalSelected(canal)
        }, listcanales.size)
    }

    override fun getItemCount(): Int {
        return listcanales.size
    }

    class CanalVerticalViewHolder(val binding: RecyclerVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun render(
            item: Canal,
            height: Int,
            width: Int,
            canalSelected: (Canal) -> Unit,
            size: Int
        ) {
            val context = binding.root.context

            val margin = ConstantsHelper.dpToPx(context, 12)
            // position is the holder's position at bind time, which matches the position passed to
            // onBindViewHolder.
            val pos = position

            // Only the first and last items get an outer margin; a recycled holder first drops
            // the one of the position it showed before.
            (binding.root.layoutParams as RecyclerView.LayoutParams).apply { leftMargin = 0; rightMargin = 0 }
            // Example with size 5: position 0 gets the left margin, position 4 the right margin,
            // and positions 1 to 3 get none. With size 1, only the left margin is set, because the
            // else-if is not reached.
            if (pos == 0) {
                val layoutParams =
                    binding.root.layoutParams as RecyclerView.LayoutParams

                layoutParams.leftMargin = margin
                binding.root.layoutParams = layoutParams
            } else if (pos == size - 1) {
                val layoutParams =
                    binding.root.layoutParams as RecyclerView.LayoutParams

                layoutParams.rightMargin = margin
                binding.root.layoutParams = layoutParams
            }

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                canalSelected(item)
            }

            binding.videoCardView.setCardBackgroundColor(Color.TRANSPARENT)
            binding.root.layoutParams.height = height
            binding.root.layoutParams.width = width

            // The text and video views are hidden so the card shows only the image.
            binding.videoTextView.visibility = View.GONE
            binding.videoView.visibility = View.GONE

            // RESOURCE caches only the decoded, transformed result on disk, and a failed load
            // shows thumbnail_default. Loading into the same ImageView cancels any earlier request
            // for it, so a recycled holder does not end up with a stale image.
            Glide.with(binding.root.context)
                .asBitmap()
                .load(item.urlImagenVertical)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.thumbnail_default)
                .centerCrop()
                .into(binding.videoImageView)
        }
    }
}
