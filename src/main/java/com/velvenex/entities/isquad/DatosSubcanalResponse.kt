/*
 * Carries four nullable video lists, all defaulting to null, as a serializable, cloneable response
 * object whose clone simply delegates to the superclass.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject

import java.io.Serializable

data class DatosSubcanalResponse(
    val ultimosVideosSeccion: List<Video>? = null,
    val videosDestacadosSeccion: List<Video>? = null,
    val ultimosVideosCanal: List<Video>? = null,
    val videosDestacadosCanal: List<Video>? = null,
) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
