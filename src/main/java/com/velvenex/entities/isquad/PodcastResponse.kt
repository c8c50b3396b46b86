/*
 * Wraps the podcast list of a response; the list defaults to null when not given.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject
import java.io.Serializable

class PodcastResponse(var podcasts: List<Podcast>? = null) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
