/*
 * Wraps the channel list of a notifications response; the list defaults to null when not given.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject
import java.io.Serializable

class NotificacionesResponse(var canales: List<Canal>? = null) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
