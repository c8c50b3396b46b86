/*
 * Feeds a RecyclerView with podcast rows. It holds a mutable list, which setList replaces and
 * addList extends. It creates one PodcastViewHolder per inflated row binding and, on each bind,
 * hands the holder the item at that position along with the selection callback given to the
 * constructor.
 */
package com.velvenex.module.podcasts.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerPodcastBinding
import com.velvenex.entities.isquad.Podcast
import com.velvenex.module.podcasts.recyclerview.viewholder.PodcastViewHolder

class PodcastAdapter(
    val context: Context,
    var listPodcast: MutableList<Podcast>,
    private val podcastSelected: (podcast: Podcast) -> Unit
) : RecyclerView.Adapter<PodcastViewHolder>() {

    /**
     * Clears the held list in place and refills it, so the list object the adapter owns stays the
     * same.
     */
    fun setList(listPodcast: List<Podcast>) {
        this.listPodcast.clear()
        this.listPodcast.addAll(listPodcast)
        notifyDataSetChanged()
    }

    fun addList(listPodcast: List<Podcast>) {
        this.listPodcast.addAll(listPodcast)
        // Notifies a full data change rather than an inserted range, so every visible row rebinds
        // after an append.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodcastViewHolder {
        val binding =
            RecyclerPodcastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PodcastViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: PodcastViewHolder, position: Int) {
        viewHolder.render(listPodcast[position], podcastSelected)
    }

    override fun getItemCount(): Int {
        return listPodcast.size
    }

}
