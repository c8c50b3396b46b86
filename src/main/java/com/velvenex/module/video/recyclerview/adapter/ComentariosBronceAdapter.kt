package com.velvenex.module.video.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerComentarioBronceBinding
import com.velvenex.entities.isquad.Comentario
import com.velvenex.module.video.recyclerview.viewholder.ComentarioBronceViewHolder

/**
 * Adaptador para comentarios de bronce
 * @param context contexto adaptador
 * @param listComentarios lista con comentarios de bronce
 */
class ComentariosBronceAdapter(
    val context: Context, var listComentarios: MutableList<Comentario>, val idUsuario: String?,
    private val deleteComentarioAction: (Comentario) -> Unit
) : RecyclerView.Adapter<ComentarioBronceViewHolder>() {

    /**
     * Actualiza la lista de comentarios
     * @param listComentarios nueva lista de comentarios
     */
    fun setList(listComentarios: List<Comentario>) {
        // The list given to the constructor is emptied and refilled in place, so anyone holding
        // that reference sees the new contents.
        this.listComentarios.clear()
        this.listComentarios.addAll(listComentarios)
        // Full refresh; every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Agrega más comentarios a la lista
     * @param listComentarios nuevos comentarios para agregar
     */
    fun addList(listComentarios: List<Comentario>) {
        // New comments go after the current ones; duplicates are kept.
        this.listComentarios.addAll(listComentarios)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComentarioBronceViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return ComentarioBronceViewHolder(RecyclerComentarioBronceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ComentarioBronceViewHolder, position: Int) {
        holder.render(listComentarios[position], idUsuario, deleteComentarioAction)
    }

    override fun getItemCount(): Int {
        return listComentarios.size
    }
}
