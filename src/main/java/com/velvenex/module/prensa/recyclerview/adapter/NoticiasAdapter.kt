/*
 * Shows a list of Video items in a RecyclerView using three row layouts. getItemViewType picks a
 * type from the position, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder checks the holder's class to call its render with the item and the shared
 * videoSelected callback. listVideos is the single source for binding and item count. setList
 * replaces its contents and addList appends to it, and each is followed by a full refresh.
 */
package com.velvenex.module.prensa.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerNoticiaBinding
import com.velvenex.databinding.RecyclerNoticiaPrincipalBinding
import com.velvenex.databinding.RecyclerNoticiaSmallBinding
import com.velvenex.entities.isquad.Video
import com.velvenex.module.prensa.recyclerview.viewholder.NoticiaPrincipalViewHolder
import com.velvenex.module.prensa.recyclerview.viewholder.NoticiaSmallViewHolder
import com.velvenex.module.prensa.recyclerview.viewholder.NoticiaViewHolder

/**
 * setList and addList clear and add on listVideos itself, so the MutableList object the caller
 * passed in changes along with the adapter.
 */
class NoticiasAdapter(val context: Context,
                      var listVideos: MutableList<Video>,
                      val videoSelected: (Video) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType comes from getItemViewType. Any value other than PRINCIPAL or SMALL gets the
     * standard layout. attachToRoot is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PRINCIPAL -> {
                val recyclerNoticiaPrincipalBinding = RecyclerNoticiaPrincipalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoticiaPrincipalViewHolder(recyclerNoticiaPrincipalBinding)

            }
            VIEW_TYPE_SMALL -> {
                val recyclerNoticiaSmallBinding = RecyclerNoticiaSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoticiaSmallViewHolder(recyclerNoticiaSmallBinding)
            }
            else -> {
                val recyclerNoticiaBinding = RecyclerNoticiaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NoticiaViewHolder(recyclerNoticiaBinding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class stands in for the view type here. Each class was created only for its
        // own type in onCreateViewHolder, so the right render is called for the position.
        when (holder) {
            is NoticiaPrincipalViewHolder -> holder.render(listVideos[position], videoSelected)
            is NoticiaViewHolder -> holder.render(listVideos[position], videoSelected)
            is NoticiaSmallViewHolder -> holder.render(listVideos[position], videoSelected)
        }
    }

    fun setList(listVideos: List<Video>) {
        this.listVideos.clear()
        this.listVideos.addAll(listVideos)
        // No range is reported, so every visible row is rebound after the list is replaced.
        notifyDataSetChanged()
    }

    fun addList(listVideos: List<Video>) {
        this.listVideos.addAll(listVideos)
        // The whole data set is reported changed, so rows already shown are rebound as well as the
        // appended ones.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listVideos.size
    }

    // First item is the main one, every third item uses the small layout
    override fun getItemViewType(position: Int): Int {
        // Position 0 is tested first because 0 % 3 is also 0 and would otherwise pick SMALL. For
        // example, 0 gives PRINCIPAL, 3, 6 and 9 give SMALL, and 1, 2, 4 and 5 give NOTICIA.
        return if (position == 0) {
            VIEW_TYPE_PRINCIPAL
        } else if (position % 3 == 0) {
            VIEW_TYPE_SMALL
        } else {
            VIEW_TYPE_NOTICIA
        }
    }

    companion object {
        /**
         * The values only need to differ. VIEW_TYPE_NOTICIA has no branch of its own and is
         * inflated by the else case.
         */
        private const val VIEW_TYPE_PRINCIPAL = 0
        private const val VIEW_TYPE_SMALL = 1
        private const val VIEW_TYPE_NOTICIA = 2
    }
}
