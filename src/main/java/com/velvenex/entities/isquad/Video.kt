/*
 * Carries one video record as nullable fields, with urlVideo, idVideoYoutube, numero and isPremium
 * mutable. Its methods turn fecha into display dates and idVideoYoutube into a watch link.
 */
package com.velvenex.entities.isquad

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

data class Video(
        val idVideo: String? = null,
        val tituloVideo: String? = null,
        val entradillaVideo: String? = null,
        val descripcionVideo: String? = null,
        var urlVideo: String? = null,
        val urlSlider: String? = null,
        val urlGenerica: String? = null,
        val urlThumbnail: String? = null,
        val fecha: String? = null,
        var idVideoYoutube: String? = null,
        val urlVideoYoutube: String? = null,
        val idSubcanal: String? = null,
        val tituloInvisible: String? = null,
        val entradillaInvisible: String? = null,
        val idGestor: String? = null,
        var numero: Int = 0,
        var isPremium: String? = null
) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow field copy, and implementing Cloneable keeps it from
        // throwing.
        return super.clone()
    }

    /**
     * Parses fecha as yyyy-MM-dd HH:mm:ss and rewrites it with the default locale's month name, so
     * 2020-03-05 14:30:00 gives 05 de marzo del 2020 under a Spanish locale.
     */
    fun fechaFormateada(): String? {
        try {
            val formatInput = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val format = SimpleDateFormat("dd 'de' MMMM 'del' yyyy", Locale.getDefault())

            return format.format(formatInput.parse(fecha))

        } catch (e: Exception) {
            // A null fecha or one in another shape makes parsing throw, so fecha is returned
            // unchanged.
            return fecha
        }
    }

    /**
     * Takes the same input as fechaFormateada but gives numeric output: 2020-03-05 14:30:00
     * becomes 05/03/2020.
     */
    fun fechaFormateadaCorta(): String? {
        try {
            val formatInput = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            return format.format(formatInput.parse(fecha))

        } catch (e: Exception) {
            return fecha
        }
    }

    fun getUrlYoutube(): String {
        return "https://www.youtube.com/watch?v=$idVideoYoutube"
    }
}
