/*
 * Shows a list of Video items in a RecyclerView, holding the list it is given and changing it in
 * place. setList replaces the contents and addList appends, both then redrawing every row. Each
 * bound row gets the fixed height and width, the click callback and the current list size, which
 * VideoViewHolder uses to find the last position.
 */
package com.velvenex.module.principal.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.module.principal.recyclerview.viewholder.VideoViewHolder

class VideoAdapter (val context: Context,
                    var listVideos: MutableList<Video>,
                    val height: Int,
                    val width: Int,
                    val videoSelected: (Video) -> Unit) : RecyclerView.Adapter<VideoViewHolder>() {

    fun setList (listVideos: List<Video>) {
        // Clears the very list object the adapter holds, which may be the caller's own.
        this.listVideos.clear()
        this.listVideos.addAll(listVideos)
        notifyDataSetChanged()
    }

    fun addList (listVideos: List<Video>) {
        this.listVideos.addAll(listVideos)
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = RecyclerVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val item = listVideos[position]
        holder.render(item, height, width, videoSelected, listVideos.size)
    }

    override fun getItemCount(): Int = listVideos.size
}
