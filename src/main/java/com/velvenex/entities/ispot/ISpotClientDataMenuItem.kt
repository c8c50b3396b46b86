/*
 * Menu entry. header and bottomVisible are declared outside the constructor, so equals, hashCode,
 * copy and toString ignore them; they default to false and true.
 */
package com.velvenex.entities.ispot

data class ISpotClientDataMenuItem(
    val type: String,
    var name: String,
    val value: String?
) {
    var header: Boolean = false
    var bottomVisible: Boolean = true
}
