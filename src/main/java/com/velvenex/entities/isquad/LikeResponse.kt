/*
 * Carries an item's like count and liked state, both kept as nullable strings as received.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject
import java.io.Serializable

class LikeResponse(
        var likes: String?,
        var liked: String?) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
