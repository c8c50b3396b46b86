/*
 * Builds the Cast framework's configuration: the receiver application ID comes from a string
 * resource, and media options add a notification with playback-toggle and stop-casting buttons
 * that opens VideoFullscreenActivity when tapped. The notification options go inside the media
 * options, which go inside the returned CastOptions.
 */
package com.velvenex.helpers.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.velvenex.R
import com.velvenex.module.videoFullScreen.VideoFullscreenActivity

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(appContext: Context): CastOptions {

        val buttonActions = listOf(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK, MediaIntentReceiver.ACTION_STOP_CASTING)

        val notificationOptions = NotificationOptions.Builder()
                .setActions(buttonActions, intArrayOf(0, 1))
                .setTargetActivityClassName(VideoFullscreenActivity::class.java.name).build()

        val media = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions).build()

        val castId: String = appContext.getString(R.string.app_cast_id)

        return  CastOptions.Builder()
                .setReceiverApplicationId(castId)
                .setCastMediaOptions(media).build()

    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Null registers no session providers beyond the default Cast one.
        return null
    }
}
