package com.velvenex.helpers.cast.utils

import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory

object MediaRouteButtonUtils {

    /**
     * Binds the button to the cast framework's route selector, so it shows the devices to cast to.
     */
    fun initMediaRouteButton(mediaRouteButton: MediaRouteButton) {
        CastButtonFactory.setUpMediaRouteButton(mediaRouteButton.context.applicationContext, mediaRouteButton)
    }
}
