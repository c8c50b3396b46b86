/*
 * Client record filled by Gson. SerializedName maps the snake_case JSON keys onto the properties,
 * while nombre matches its own name. Keys that are absent leave their fields null.
 */
package com.velvenex.entities.ispot

import com.google.gson.annotations.SerializedName

class ClienteRRHH {
    var nombre: String? = null

    @SerializedName("url_conexion")
    var urlConexion: String? = null

    @SerializedName("tipo_equipacion")
    var tipoEquipacion: Int? = null

    @SerializedName("url_imagen_tv")
    var urlImagenTV: String? = null
}
