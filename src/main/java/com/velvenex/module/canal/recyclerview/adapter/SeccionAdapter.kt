package com.velvenex.module.canal.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerVideoBinding
import com.velvenex.entities.isquad.Subcanal
import com.velvenex.module.canal.recyclerview.viewholder.SeccionViewHolder

/**
 * Replacing listSecciones does not notify the adapter, so the caller must trigger a refresh. Every
 * row gets the same height and width.
 */
class SeccionAdapter(
    val context: Context,
    var listSecciones: List<Subcanal>,
    val height: Int,
    val width: Int,
    private val seccionSelected: (Subcanal) -> Unit
) :
    RecyclerView.Adapter<SeccionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeccionViewHolder {
        val binding = RecyclerVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeccionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeccionViewHolder, position: Int) {
        // Position is used as a direct index with no bounds check.
        holder.render(listSecciones[position], height, width, seccionSelected)
    }

    override fun getItemCount(): Int = listSecciones.size

}
