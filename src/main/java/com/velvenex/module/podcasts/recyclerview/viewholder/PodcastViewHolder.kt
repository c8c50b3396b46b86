/*
 * Fills one podcast row from a Podcast: the duration as given, the title parsed from HTML, the
 * formatted date, and a click on the whole row that passes this item to the adapter's callback.
 */
package com.velvenex.module.podcasts.recyclerview.viewholder

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerPodcastBinding
import com.velvenex.entities.isquad.Podcast

class PodcastViewHolder(val binding: RecyclerPodcastBinding) :
    RecyclerView.ViewHolder(binding.root) {


    fun render(item: Podcast, podcastSelected: (podcast: Podcast) -> Unit) {
        binding.duracionPodcastTextView.text = item.duracion
        // Legacy mode, so markup in the title is rendered as styled text.
        binding.nombrePodcastTextView.text = Html.fromHtml(item.titulo, Html.FROM_HTML_MODE_LEGACY)
        binding.fechaPodcastTextView.text = item.fechaFormateada()
        // Replaced on every bind, so a recycled row reports the item it currently shows.
        binding.root.setOnClickListener { podcastSelected(item) }
    }
}
