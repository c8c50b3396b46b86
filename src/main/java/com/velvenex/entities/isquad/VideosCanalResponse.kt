/*
 * Wraps an optional list of Video items as a RestBaseObject response, and its clone delegates to
 * the parent class's clone.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject

import java.io.Serializable

class VideosCanalResponse(
        val videos: List<Video>? = null
) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
