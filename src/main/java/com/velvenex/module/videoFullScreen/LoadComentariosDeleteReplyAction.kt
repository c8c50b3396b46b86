/*
 * Passes the given comment to the activity's deleteComentario, the same call that
 * LoadComentariosDeleteAction makes.
 */
package com.velvenex.module.videoFullScreen

import com.velvenex.entities.isquad.Comentario

class LoadComentariosDeleteReplyAction(private val activity: VideoFullscreenActivity) : (Comentario) -> Unit {

    override fun invoke(comentario: Comentario) {
        activity.deleteComentario(comentario)
    }
}
