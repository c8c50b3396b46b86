/*
 * Immutable channel record holding text, image URLs, subchannels and videos, serializable and
 * cloneable; every property defaults to null or an empty list.
 */
package com.velvenex.entities.isquad

import java.io.Serializable

data class Canal(
    val idCanal: String? = null,
    val nombreCanal: String? = null,
    val descripcionCanal: String? = null,
    val urlSliderCanal: String? = null,
    val urlLogoCanal: String? = null,
    val urlImagenCanal: String? = null,
    val urlImagenVertical: String? = null,
    val subcanales: List<Subcanal> = emptyList(),
    val videos: List<Video>? = null,
    val suscrito: String? = null
) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Shallow copy: the clone shares the original's lists.
        return super.clone()
    }
}
