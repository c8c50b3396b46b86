/*
 * Holds search results split into podcasts and videos, each list defaulting to null when not
 * given.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject
import java.io.Serializable

class SearchResponse(
        var podcasts: List<Podcast>? = null,
        var videos: List<Video>? = null) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
