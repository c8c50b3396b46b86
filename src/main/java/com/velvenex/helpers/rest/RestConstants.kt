/*
 * Process-wide mutable state shared through a companion object: the initial data response,
 * selected video, Firebase token, subchannel and pit-mode flag, plus the iSpot base URL.
 */
package com.velvenex.helpers.rest

import com.velvenex.entities.isquad.DatosInicialesResponse
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper

class RestConstants {

    companion object {

        var datosIniciales: DatosInicialesResponse? = null
        var subcanalDirectos = ConstantsHelper.SUBCANAL_DIRECTOS
        var tokenFirebase: String? = null
        var videoSelected: Video? = null
        const val iSpotBaseURL = "https://www.api-host.example/ws/"
        var inPitMode = false
        /**
         * Returns the inPitMode field unchanged.
         */
        fun isInPitMode() = inPitMode

    }

}
