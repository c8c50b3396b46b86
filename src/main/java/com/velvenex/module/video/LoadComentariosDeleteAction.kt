/*
 * Turns the fragment's deleteComentario into a (Comentario) -> Unit function by passing each
 * comment on unchanged.
 */
package com.velvenex.module.video

import com.velvenex.entities.isquad.Comentario

internal class LoadComentariosDeleteAction(
    private val fragment: VideoFragment
) : (Comentario) -> Unit {

    override fun invoke(comentario: Comentario) {
        fragment.deleteComentario(comentario)
    }

}
