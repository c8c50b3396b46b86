/*
 * Binds a list of Canal to CanalViewHolder rows, giving each row the fixed height and width passed
 * at construction and forwarding clicks to canalSelected. listcanales can be reassigned, but this
 * adapter never calls notify, so whoever swaps the list must notify the adapter.
 */
package com.velvenex.module.principal.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Canal
import com.velvenex.module.principal.recyclerview.viewholder.CanalViewHolder

class CanalAdapter(
    val context: Context,
    var listcanales: List<Canal>,
    val height: Int,
    val width: Int,
    private val canalSelected: (Canal) -> Unit
) : RecyclerView.Adapter<CanalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanalViewHolder {

        val binding: RecyclerVideoBinding =
            RecyclerVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CanalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CanalViewHolder, position: Int) {
        val item = listcanales[position]
        // The item is passed along with the list size, and the click lambda only relays the chosen
        // Canal.
        holder.render(item, height, width,listcanales.size) { canal ->
            canalSelected(canal)
        }
    }

    override fun getItemCount(): Int {
        return listcanales.size
    }
}
