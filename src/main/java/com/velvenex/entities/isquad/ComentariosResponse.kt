/*
 * Gson-mapped response holding a comment list and the id_comentario_padre_free value; it extends
 * RestBaseObject and adds Java serialization and cloning.
 */
package com.velvenex.entities.isquad

import com.google.gson.annotations.SerializedName
import com.velvenex.entities.RestBaseObject
import java.io.Serializable

class ComentariosResponse(
    @SerializedName("id_comentario_padre_free")
    var idComentarioPadreFree: String?,
    var comentarios: List<Comentario>?
) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

}
