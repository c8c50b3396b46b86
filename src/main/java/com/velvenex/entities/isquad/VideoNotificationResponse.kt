/*
 * Wraps one optional Video as a RestBaseObject response, and its clone delegates to the parent
 * class's clone.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject

import java.io.Serializable

class VideoNotificationResponse(
        val video: Video? = null
) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
