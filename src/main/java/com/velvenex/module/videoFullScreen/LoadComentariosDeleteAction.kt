/*
 * A callback that passes the given comment to the activity's deleteComentario method and does
 * nothing else.
 */
package com.velvenex.module.videoFullScreen

import com.velvenex.entities.isquad.Comentario

class LoadComentariosDeleteAction(private val activity: VideoFullscreenActivity) : (Comentario) -> Unit {

    override fun invoke(comentario: Comentario) {
        activity.deleteComentario(comentario)
    }
}
