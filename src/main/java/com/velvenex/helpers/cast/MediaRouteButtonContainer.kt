/*
 * Contract for a holder that accepts and later removes a given MediaRouteButton.
 */
package com.velvenex.helpers.cast

import androidx.mediarouter.app.MediaRouteButton

interface MediaRouteButtonContainer {
    fun addMediaRouteButton(mediaRouteButton: MediaRouteButton)
    fun removeMediaRouteButton(mediaRouteButton: MediaRouteButton)
}
