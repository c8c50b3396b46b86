package com.velvenex.module.video.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvenex.R
import com.velvenex.databinding.RecyclerComentarioBronceBinding
import com.velvenex.entities.isquad.Comentario

/**
 * View Holder para un comentario de bronce
 * @param binding binding del view holder
 */
class ComentarioBronceViewHolder(val binding: RecyclerComentarioBronceBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Rellena los datos del view holder y aplica los listeners
     * @param comentario comentario para rellenar los datos del view holder
     * @param idUsuario id del usuario actual
     * @param deleteComentarioAction acción cuando pulsa borrar comentario
     */
    fun render(comentario: Comentario, idUsuario: String?, deleteComentarioAction: ((Comentario) -> Unit)) {

        // If the image can't be loaded, the default user picture is shown, cropped to a circle
        // like the real one.
        Glide.with(binding.root.context).load(comentario.imagen).circleCrop().error(Glide.with(binding.root.context).load(R.drawable.default_user).circleCrop())
            .into(binding.userImageView)

        binding.userTextView.text = "${comentario.nombre}, ${comentario.apellidos}"
        binding.fechaHoraTextView.text = comentario.fechaFormateada()
        binding.tituloHiloTextView.text = comentario.tituloHilo
        binding.comenatrioTextView.text = comentario.mensaje

        // Case-sensitive match against the current user; two null ids also count as a match.
        binding.borrarComentarioConstraintLayout.visibility = if (comentario.idUsuario.equals(idUsuario, false)) View.VISIBLE else View.GONE

        // Set again on every bind so a recycled holder deletes the comment it now shows.
        binding.borrarComentarioConstraintLayout.setOnClickListener {
            deleteComentarioAction(comentario)
        }
    }
}
