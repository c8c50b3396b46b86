/*
 * Holds the signed-in member's token, ids, names, subscription, image and role colour as Gson
 * fills them, and is Serializable so it can be stored or passed on whole.
 */
package com.velvenex.entities.isquad

import com.google.gson.annotations.SerializedName
import com.velvenex.entities.RestBaseObject
import java.io.Serializable

/**
 * Every field defaults to null, so a key missing from the response leaves that field null.
 */
class LoginResponse(
        var token: String? = null,
        var id: String? = null,
        var idMiembro: String? = null,
        var nombre: String? = null,
        var apellidos: String? = null,
        var suscripcion: String? = null,
        var imagen: String? = null,
        var colorRol: String? = null,
        @SerializedName("premium")
        private var premium: String? = null) : RestBaseObject(), Serializable {

    /**
     * "1" for a premium subscription; callers compare the raw string.
     */
    fun isPremium(): String? = premium
}
