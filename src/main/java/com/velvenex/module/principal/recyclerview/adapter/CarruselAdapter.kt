package com.velvenex.module.principal.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.islamkhsh.CardSliderAdapter
import com.velvenex.databinding.RecyclerCarruselBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.module.principal.recyclerview.viewholder.CarruselViewHolder

class CarruselAdapter(
    var context: Context,
    var videos: MutableList<Video>,
    val videoSelected: (Video) -> Unit
) : CardSliderAdapter<CarruselViewHolder>() {

    /**
     * The list passed in is kept by reference, not copied. The previously held list is emptied
     * before it is dropped, unless it is the one passed in.
     */
    fun setList(videos: MutableList<Video>) {
        if (this.videos !== videos) this.videos.clear()
        this.videos = videos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarruselViewHolder {
        var binding: RecyclerCarruselBinding =
            RecyclerCarruselBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CarruselViewHolder(binding)
    }

    /**
     * CardSliderAdapter calls bindVH rather than onBindViewHolder.
     */
    override fun bindVH(holder: CarruselViewHolder, position: Int) {
        val item = videos[position]
        holder.render(item) { video ->
            videoSelected(video)
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }
}
