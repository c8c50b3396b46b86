/*
 * Binds a mutable list of Tag to TagViewHolder rows at a fixed size, and a click reports the tag
 * together with an int supplied by the holder. setList copies the entries into the list the
 * adapter already holds rather than keeping the caller's list.
 */
package com.velvenex.module.principal.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerTagBinding
import com.velvenex.entities.isquad.Tag
import com.velvenex.module.principal.recyclerview.viewholder.TagViewHolder

class TagAdapter(
    val context: Context,
    var listTag: MutableList<Tag>,
    val height: Int,
    val width: Int,
    private val tagSelected: (Tag, Int) -> Unit
) : RecyclerView.Adapter<TagViewHolder>() {

    fun setList(listTag: List<Tag>) {
        // If the argument is the held list itself, clear empties it first, addAll then adds
        // nothing, and the adapter ends up empty.
        this.listTag.clear()
        this.listTag.addAll(listTag)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding: RecyclerTagBinding =
            RecyclerTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return TagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = listTag[position]
        // The click callback also receives the background drawable id from the holder.
        holder.render(item, height, width, { tag, idFondo ->
            tagSelected(tag, idFondo)
        }, listTag.size)
    }

    override fun getItemCount(): Int {
        return listTag.size
    }
}
