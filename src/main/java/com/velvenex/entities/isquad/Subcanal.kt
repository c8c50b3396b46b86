/*
 * Describes a subchannel with its id, name, description, three image URLs and its videos. As a
 * data class, equality and hashCode compare all seven properties, including the video list.
 */
package com.velvenex.entities.isquad

import java.io.Serializable

data class Subcanal(
        val idSubcanal: String? = null,
        val nombreSubCanal: String? = null,
        val descripcionSubCanal: String? = null,
        val urlSliderSubcanal: String? = null,
        val urlLogoSubcanal: String? = null,
        val urlImagenSubcanal: String? = null,
        val videos: List<Video>? = null) : Serializable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
