/*
 * Base type for REST replies. isOK is true when status is "ok" in any letter case, and false when
 * status is null.
 */
package com.velvenex.entities

open class RestBaseObject {
    var error: String? = null
        private set
    var status: String? = null
        private set

    fun isOK(): Boolean = "ok" == status?.lowercase()
}
