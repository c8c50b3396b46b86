/*
 * Holds a details response with channel and subchannel ids, comments, several video lists and two
 * permission flags, all stored as nullable strings or lists. Gson maps most fields from snake_case
 * keys. premiumReason and isPremium both decide playback access from puedeReproducir alone.
 */
package com.velvenex.entities.isquad

import com.google.gson.annotations.SerializedName
import com.velvenex.entities.RestBaseObject
import java.io.Serializable

class DetallesResponse(@SerializedName("id_canal") var idCanal: String?,
                       @SerializedName("id_subcanal") var idSubcanal: String?,
                       @SerializedName("id_comentario_padre_free") var idComentarioPadreFree: String?,
                       var comentarios: List<Comentario>?,
                       @SerializedName("ultimos_videos_seccion") var ultimosVideosSeccion: List<Video>?,
                       @SerializedName("videos_destacados_seccion") var destacadosSeccion: List<Video>?,
                       var destacados: List<Video>?,
                       @SerializedName("videos_destacados_canal") var destacadosCanal: List<Video>?,
                       @SerializedName("ultimos_videos_canal") var ultimosVideosCanal: List<Video>?,
                       @SerializedName("puede_reproducir_video") var puedeReproducir: String?,
                       @SerializedName("puede_comentar_premium") var puedeComentar: String?) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Maps the playback code to a reason: "-1", "-2" and "-3" give the video, section and channel
     * premium cases. "1", null and any other value fall to notPremium.
     */
    fun premiumReason(): VideoPremium = when (puedeReproducir) {
        "-1" -> VideoPremium.videoPremium
        "-2" -> VideoPremium.seccionPremium
        "-3" -> VideoPremium.canalPremium
        "1" -> VideoPremium.notPremium
        else -> VideoPremium.notPremium
    }

    /**
     * Unlike premiumReason, any value other than "1" counts as premium here, including null or an
     * unknown code. For example, "5" gives notPremium there but true here.
     */
    fun isPremium(): Boolean {
        return puedeReproducir != "1"
    }
}
