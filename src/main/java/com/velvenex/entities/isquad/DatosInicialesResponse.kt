/*
 * Holds the initial data payload: a channel list with its subcanales, a direct channel and
 * subchannel id, several nullable video lists and tags, and interstitial settings kept as strings.
 * Lookup methods scan canales by subchannel id, and two getters parse the interstitial strings to
 * integers.
 */
package com.velvenex.entities.isquad

import com.velvenex.entities.RestBaseObject

import java.io.Serializable

data class DatosInicialesResponse(
    val canalDirecto: Canal? = null,
    val subcanalDirecto: String? = null,
    val canales: List<Canal> = emptyList(),
    val slider: List<Video>? = null,
    val tags: List<Tag>? = null,
    val videosDestacados: List<Video>? = null,
    val ultimosVideos: List<Video>? = null,
    val masVistosHoy: List<Video>? = null,
    val masVistosSemana: List<Video>? = null,
    val masVistosMes: List<Video>? = null,
    val masVistosTresMeses: List<Video>? = null,
    val directos: List<Video>? = null,
    val ultimosDirectos: List<Video>? = null,
    val urlImagenPremium: String? = null,
    val numInterstitial: String? = "1",
    val timeInterstitial: String? = "0",
    val urlTienda: String? = null,
    val superchat: String? = null,
    ) : RestBaseObject(), Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Scans channels in order and returns the first one whose subcanales contain the id, so a null
     * argument can match only a null idSubcanal.
     */
    fun canalByIdSubcanal(idSubcanal: String?): Canal? {
        canales.forEach { canal ->
            canal.subcanales.forEach { subcanal ->
                if (subcanal.idSubcanal == idSubcanal) {
                    // forEach is inline, so this return exits the whole method, not just the
                    // lambda.
                    return canal
                }
            }
        }
        return null
    }

    fun subcanalById(idSubcanal: String?): Subcanal? {
        canales.forEach { canal ->
            canal.subcanales.forEach { subcanal ->
                if (subcanal.idSubcanal == idSubcanal) {
                    return subcanal
                }
            }
        }
        return null
    }

    /**
     * Searches only canalDirecto and returns null when it is null or none of its subcanales
     * matches subcanalDirecto.
     */
    fun subcanalDirectos(): Subcanal? {
        canalDirecto?.subcanales?.forEach { subcanal ->
            if (subcanal.idSubcanal == subcanalDirecto) {
                return subcanal
            }
        }
        return null
    }

    /**
     * Null gives 0 and the default "1" gives 1, while a non-numeric string such as "abc" makes
     * toInt throw NumberFormatException.
     */
    fun getNumInterstitital() = numInterstitial?.toInt() ?: 0

    fun timeInterstitialValue() = timeInterstitial?.toInt() ?: 0
}
