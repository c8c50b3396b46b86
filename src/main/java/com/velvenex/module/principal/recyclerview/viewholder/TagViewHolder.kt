/*
 * Binds one Tag into a card sized to the given height and width. The adapter position picks the
 * outer margin (left for the first item, right for the last). It also picks a gradient drawable
 * from TvStylingHelper, and that same drawable id goes to the click callback with the tag.
 */
package com.velvenex.module.principal.recyclerview.viewholder

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.databinding.RecyclerTagBinding
import com.velvenex.entities.isquad.Tag
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.tvstyling.helper.TvStylingHelper

class TagViewHolder (val binding: RecyclerTagBinding) : RecyclerView.ViewHolder(binding.root) {

    fun render (item: Tag, height: Int, width: Int, tagSelected: (Tag, Int) -> Unit, size: Int) {
        val margin = ConstantsHelper.dpToPx(binding.root.context, 12)
        // A recycled holder first drops the outer margin of the position it showed before.
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply { leftMargin = 0; rightMargin = 0 }
        // For size 5, position 0 gets the left margin and position 4 the right one, while
        // positions 1 to 3 keep none.
        when (position) {
            0 -> {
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

        // The gradient follows the position, not the tag, so a tag that moves in the list gets
        // another background.
        val drawableGradient: Int = TvStylingHelper.getInstance().getGradient(position)
        binding.tagCardConstraintLayout.background = ContextCompat.getDrawable(binding.root.context, drawableGradient)

        binding.root.setOnClickListener {
            tagSelected.invoke(item, drawableGradient)
        }

        binding.tagCardView.setCardBackgroundColor(Color.TRANSPARENT)

        // A null name shows no text, not the one from the previous bind.
        item.nombreTag?.let {
            binding.tagTextView.text = it
        } ?: run { binding.tagTextView.text = null }

        // Sizes the inner layout rather than the root.
        binding.tagConstraintLayout.layoutParams.height = height
        binding.tagConstraintLayout.layoutParams.width = width
    }

}
