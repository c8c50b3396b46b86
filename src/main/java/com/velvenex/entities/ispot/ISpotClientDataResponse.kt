/*
 * Client-data reply whose JSON "attributes" list becomes menuItems. isLive is true when any item
 * has type "2". lateralMenuItems keeps only items of type "1" or "3", in their original order, so
 * type "2" items never appear in it.
 */
package com.velvenex.entities.ispot

import com.google.gson.annotations.SerializedName

data class ISpotClientDataResponse(
    val status: String?,
    val error: String?,
    @SerializedName(value = "attributes")
    val menuItems: List<ISpotClientDataMenuItem>
) {
    fun isOK(): Boolean {
        return status?.lowercase() == "ok"
    }

    fun isLive(): Boolean {
        return menuItems.any { it.type == "2" }
    }

    fun lateralMenuItems(): List<ISpotClientDataMenuItem> {
        return menuItems.filter { it.type == "1" || it.type == "3" }
    }
}
