/*
 * Feeds a RecyclerView of Canal items: each row is inflated from RecyclerVideoBinding into a
 * CanalViewHolder, which gets the item, the fixed cell size and the click callback.
 */
package com.velvenex.module.listCanales.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Canal
import com.velvenex.module.listCanales.recyclerview.viewholder.CanalViewHolder

/**
 * The same height and width are applied to every cell. Reassigning listcanales does not refresh
 * the list by itself, since the adapter calls no notify method.
 */
class ListCanalesAdapter(
    val context: Context,
    var listcanales: List<Canal>,
    val height: Int,
    val width: Int,
    private val canalSelected: (Canal) -> Unit
) : RecyclerView.Adapter<CanalViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanalViewHolder
    {
        val binding = RecyclerVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CanalViewHolder(binding)
    }
    override fun onBindViewHolder(holder: CanalViewHolder, position: Int)
    {
        holder.render(listcanales[position], height, width, canalSelected)
    }
    override fun getItemCount(): Int
    {
        return listcanales.size
    }
}
