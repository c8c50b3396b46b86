/*
 * Pairs a tag id and name with its videos. As a data class, equality compares all three
 * properties.
 */
package com.velvenex.entities.isquad

import java.io.Serializable

data class Tag(
        val idTag: String? = null,
        val nombreTag: String? = null,
        val videosTag: List<Video>? = null) : Serializable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
