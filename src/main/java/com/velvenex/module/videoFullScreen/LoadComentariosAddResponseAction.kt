/*
 * Given a comment, opens the activity's add-comment view to reply to it. It passes the comment's
 * id, the reply title, label and button strings from resources, and false as the last flag.
 */
package com.velvenex.module.videoFullScreen

import com.velvenex.R
import com.velvenex.entities.isquad.Comentario

class LoadComentariosAddResponseAction(private val activity: VideoFullscreenActivity) : (Comentario) -> Unit {

    override fun invoke(comentario: Comentario) {
        activity.addComentarioView(
            comentario.id,
            activity.resources.getString(R.string.nuevo_respuesta),
            activity.resources.getString(R.string.titulo_respuesta),
            activity.resources.getString(R.string.respuesta),
            activity.resources.getString(R.string.responder),
            false)
    }
}
