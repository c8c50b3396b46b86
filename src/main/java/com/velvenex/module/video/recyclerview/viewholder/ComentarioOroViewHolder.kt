/*
 * Binds one top-level comment row and its replies. The avatar loads with Glide, falling back to a
 * round default image on error, and the text fields come from the comment. Replies show in a
 * nested vertical list through a ComentariosBronceAdapter that the holder keeps across rebinds.
 * Delete and reply taps pass the comment to callbacks from the owning adapter, and tapping the
 * thread header toggles the expandable view.
 */
package com.velvenex.module.video.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvenex.R
import com.velvenex.databinding.RecyclerComentarioOroBinding
import com.velvenex.entities.isquad.Comentario
import com.velvenex.module.video.recyclerview.adapter.ComentariosBronceAdapter

class ComentarioOroViewHolder(val binding: RecyclerComentarioOroBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on the first bind that has replies and reused after that, so the user id and delete
     * callback given at creation stay in it for later binds.
     */
    var adapter: ComentariosBronceAdapter? = null

    /**
     * Rellena los datos del view holder y aplica los listeners
     * @param comentario comentario para rellenar los datos del view holder
     * @param idUsuario id del usuario actual
     * @param completionRespuesta acción cuando pulsa responder
     * @param deleteComentarioAction acción cuando pulsa borrar comentario
     */
    fun render(comentario: Comentario, idUsuario: String?, completionRespuesta: ((Comentario) -> Unit), deleteComentarioAction: (Comentario) -> Unit) {
        val context = binding.root.context
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.respuestasRecyclerView.layoutManager = manager
        binding.respuestasRecyclerView.setHasFixedSize(true)

        Glide.with(binding.root.context).load(comentario.imagen).circleCrop().error(Glide.with(binding.root.context).load(R.drawable.default_user).circleCrop()).into(binding.userImageView)

        binding.userTextView.text = "${comentario.nombre}, ${comentario.apellidos}"
        binding.fechaHoraTextView.text = comentario.fechaFormateada()
        binding.tituloHiloTextView.text = comentario.tituloHilo
        binding.comenatrioTextView.text = comentario.mensaje

        // Null or empty replies empty the nested list kept from an earlier bind.
        if (!comentario.respuestas.isNullOrEmpty()) {
            // A recycled holder reuses its adapter and only swaps the list.
            if (adapter != null) {
                    adapter?.setList(comentario.respuestas.toMutableList())

            } else {
                    // toMutableList copies the replies, so a later setList, which clears the
                    // adapter's list, leaves comentario.respuestas intact.
                    adapter = ComentariosBronceAdapter(context, comentario.respuestas.toMutableList(), idUsuario, deleteComentarioAction)

            }
            binding.respuestasRecyclerView.adapter = adapter
        } else adapter?.setList(mutableListOf())

        // The match is exact and case-sensitive. If both ids are null, the delete control is
        // shown.
        binding.borrarComentarioConstraintLayout.visibility = if (comentario.idUsuario.equals(idUsuario, false)) View.VISIBLE else View.GONE

        binding.borrarComentarioConstraintLayout.setOnClickListener {
            deleteComentarioAction(comentario)
        }

        binding.hiloConstraintLayout.setOnClickListener {
            // Each tap flips the current state, so two taps return the view to where it started.
            if (binding.hiloExpandedView.isExpanded()) {
                binding.hiloExpandedView.collapse(true)
            } else {
                binding.hiloExpandedView.expand(true)
            }
        }
        // Only the comment is handed over, and the callback decides what happens next.
        binding.responserTextView.setOnClickListener {
            completionRespuesta(comentario)
        }
    }
}
