/*
 * Holds one video's fields as mutable nullable strings, numeric ones like likes and visitas
 * included, so callers must parse them; clone delegates to the superclass.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject

import java.io.Serializable

class DatosVideosResponse(
    var id: String?,
    var urlVideo: String?,
    var duracion: String?,
    var likes: String?,
    var liked: String?,
    var milisegundos: String?,
    var visitas: String?
) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
