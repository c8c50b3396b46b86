/*
 * Binds one Video into a carousel card: the title in a bold italic style, the slider image cropped
 * to fit, and a click that hands the item back to the caller.
 */
package com.velvenex.module.principal.recyclerview.viewholder

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velvenex.R
import com.velvenex.databinding.RecyclerCarruselBinding
import com.velvenex.entities.isquad.Video

class CarruselViewHolder (val binding: RecyclerCarruselBinding) : RecyclerView.ViewHolder(binding.root) {

    fun render (item: Video, videoSelected: (Video) -> Unit) {
        binding.carruselTextView.text = item.tituloVideo
        // The style is applied again on every bind, after the text is set.
        TextViewCompat.setTextAppearance(binding.carruselTextView, R.style.fontExtraBoldItalic)
        Glide.with(binding.root.context)
            .load(item.urlSlider)
            .centerCrop()
            .into(binding.carruselImageView)

        binding.root.setOnClickListener {
            videoSelected.invoke(item)
        }
    }

}
