/*
 * Describes one podcast episode whose metadata is all held as nullable strings. It derives a
 * display date and a duration in milliseconds from those strings.
 */
package com.velvenex.entities.isquad

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class Podcast(
        var id: String?,
        var titulo: String?,
        var url: String?,
        var peso: String?,
        var duracion: String?,
        @SerializedName("fecha_publicacion") var fechaPublicacion: String?
) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" text into "dd/MM/yyyy". If anything throws during parsing,
     * the stored string is returned unchanged.
     */
    fun fechaFormateada(): String? {
        return try {
            val mySQLdateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val newDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val date = mySQLdateTimeFormat.parse(fechaPublicacion)
            newDateFormat.format(date)
        } catch (e: Exception) {
            fechaPublicacion
        }
    }

    /**
     * Reads duracion as hours:minutes:seconds, so "1:02:03" gives 3,723,000. A single field such
     * as "5" counts as hours, not seconds. A null duration yields 0, and a non-numeric field
     * throws NumberFormatException.
     */
    fun getDuracionMilisegundos(): Int {
        var total = 0
        duracion?.split(":")?.let {
            if (it.size > 2) {
                total += it[2].toInt() * 1_000
            }
            if (it.size > 1) {
                total += it[1].toInt() * 1_000 * 60
            }
            if (it.isNotEmpty()) {
                total += it[0].toInt() * 1_000 * 60 * 60
            }
        }

        return total
    }
}
