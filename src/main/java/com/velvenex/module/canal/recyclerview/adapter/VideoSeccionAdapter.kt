/*
 * Shows a mutable list of Video items in a RecyclerView, binding each row through VideoViewHolder
 * with one shared height, width and click callback. setList replaces the contents and addList
 * appends to them, and each is followed by a full refresh.
 */
package com.velvenex.module.canal.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.module.canal.recyclerview.viewholder.VideoViewHolder

class VideoSeccionAdapter(
    val context: Context,
    var listVideos: MutableList<Video>,
    val height: Int,
    val width: Int,
    private val videoSelected: (Video) -> Unit
) :
    RecyclerView.Adapter<VideoViewHolder>() {

    fun setList(listVideos: List<Video>) {
        // Changes the list given at construction in place instead of replacing the reference.
        this.listVideos.clear()
        this.listVideos.addAll(listVideos)
        notifyDataSetChanged()
    }

    fun addList(listVideos: List<Video>) {
        this.listVideos.addAll(listVideos)
        // Refreshes every row, not only the newly appended range.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = RecyclerVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.render(listVideos[position], height, width, videoSelected)
    }

    override fun getItemCount(): Int = listVideos.size

}
