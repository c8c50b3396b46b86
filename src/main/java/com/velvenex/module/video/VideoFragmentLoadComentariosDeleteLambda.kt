package com.velvenex.module.video

import com.velvenex.entities.isquad.Comentario
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class VideoFragmentLoadComentariosDeleteLambda(
    private val fragment: VideoFragment
) : Lambda<Unit>(1), Function1<Comentario, Unit> {

    /**
     * Passes the given comment unchanged to fragment.deleteComentario.
     */
    override fun invoke(comentario: Comentario) {
        fragment.deleteComentario(comentario)
    }

}
