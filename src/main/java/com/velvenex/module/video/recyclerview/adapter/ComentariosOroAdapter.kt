package com.velvenex.module.video.recyclerview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.databinding.RecyclerComentarioOroBinding
import com.velvenex.entities.isquad.Comentario
import com.velvenex.module.video.recyclerview.viewholder.ComentarioOroViewHolder

/**
 * Adaptador para comentarios de oro
 * @param context contexto adaptador
 * @param listComentarios lista con comentarios de oro
 */
class ComentariosOroAdapter(
    val context: Context, var listComentarios: MutableList<Comentario>, val idUsuario: String?,
    var completionRespuesta: ((Comentario) -> Unit), val deleteComentarioAction: (Comentario) -> Unit
) : RecyclerView.Adapter<ComentarioOroViewHolder>() {

    /**
     * Actualiza la lista de comentarios
     * @param listComentarios nueva lista de comentarios
     */
    fun setList(listComentarios: List<Comentario>) {
        // Changes the constructor list in place instead of swapping the reference, so shared
        // holders of that list see the change.
        this.listComentarios.clear()
        this.listComentarios.addAll(listComentarios)
        notifyDataSetChanged()
    }

    /**
     * Agrega más comentarios a la lista
     * @param listComentarios nuevos comentarios para agregar
     */
    fun addList(listComentarios: List<Comentario>) {
        this.listComentarios.addAll(listComentarios)
        // Signals a full change even though only the tail grew, so all rows rebind.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComentarioOroViewHolder {
        // Inflated without attaching; RecyclerView attaches the row.
        return ComentarioOroViewHolder(RecyclerComentarioOroBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ComentarioOroViewHolder, position: Int) {
        // Both callbacks go to every row; the holder decides when each one fires.
        holder.render(listComentarios[position], idUsuario, completionRespuesta, deleteComentarioAction)
    }

    override fun getItemCount(): Int {
        return listComentarios.size
    }
}
