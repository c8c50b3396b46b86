/*
 * Opens the fragment's comment-entry view to reply to the given comment. It passes the comment's
 * id, four string resources looked up through the binding's root context, and false as the last
 * flag.
 */
package com.velvenex.module.video

import com.velvenex.R
import com.velvenex.databinding.FragmentVideoBinding
import com.velvenex.entities.isquad.Comentario

internal class LoadComentariosAddResponseAction(
    private val fragment: VideoFragment,
    private val binding: FragmentVideoBinding
) : (Comentario) -> Unit {

    override fun invoke(comentario: Comentario) {
        fragment.addComentarioView(
            comentario.id,
            binding.root.context.getString(R.string.nuevo_respuesta),
            binding.root.context.getString(R.string.titulo_respuesta),
            binding.root.context.getString(R.string.respuesta),
            binding.root.context.getString(R.string.responder),
            false
        )
    }

}
