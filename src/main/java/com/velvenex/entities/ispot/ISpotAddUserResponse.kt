/*
 * Reply to the add-user call. isOK ignores letter case and returns false when status is null.
 */
package com.velvenex.entities.ispot

data class ISpotAddUserResponse(
    val status: String?,
    val error: String?
) {
    fun isOK(): Boolean = status?.lowercase() == "ok"
}
