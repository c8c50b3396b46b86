/*
 * Turns incoming Firebase push messages into one system notification and keeps the device's
 * messaging token registered with the backend. A message is shown only if it carries a
 * notification body; an optional image URL is first downloaded into a bitmap, then passed with the
 * title and video id to the notification builder. Tapping the notification opens the TV or mobile
 * main activity, chosen by the device's UI mode, with the video id, title and body as extras. A
 * refreshed token is compared with the last one saved in shared preferences, and only a changed
 * token is sent through the REST repository, where it is saved once that call succeeds.
 */
package com.velvenex.helpers.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.velvenex.R
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.rest.NoParametersRestApiCallback
import com.velvenex.helpers.rest.RestRepository
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.moduleTv.main.MainActivity

import java.io.InputStream
import java.net.HttpURLConnection

private const val TAG = "FBMessagingService"

/**
 * Every notify call uses this fixed id, so a new message replaces the notification still showing
 * instead of stacking beside it.
 */
internal const val NOTIFICATION_INFO = 16515073
internal const val NOTIFICATION_INFO_REQUEST = 16515074

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Check if message contains a notification payload.

        val body = remoteMessage.notification?.body
        val title = remoteMessage.notification?.title
        val idVideo = remoteMessage.data["idVideo"]
        val urlImg = remoteMessage.data["url_img"]

        // A message without a notification body is dropped entirely, even if it has a title, image
        // or video id.
        if (body != null){
            var bitmap : Bitmap? =null
            if (urlImg != null ){
               // The download runs inline before the notification is built; if it fails, the
               // bitmap stays null and the notification is shown without a picture.
               bitmap = getBitmapfromUrl(urlImg)
            }
            if (title != null){
                sendNotification(body, title, idVideo, bitmap)
            }

            else {
                sendNotification(body, null, idVideo, bitmap)
            }
        }
    }

    private fun sendNotification(messageBody: String, messageTitle: String?, idVideo: String?, bitmap: Bitmap?) {
        // On a television the mode type is UI_MODE_TYPE_TELEVISION, so the intent targets the TV
        // MainActivity; phones and tablets get MainMobileActivity.
        val isTv = (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        val intent = if (isTv) Intent(this, MainActivity::class.java) else Intent(this, MainMobileActivity::class.java)
        if (idVideo != null) intent.putExtra("idVideo", idVideo)
        intent.putExtra("title", messageTitle ?: "")
        intent.putExtra("body", messageBody)
        // The request code is constant, so every notification uses the same PendingIntent slot for
        // its target activity; FLAG_UPDATE_CURRENT puts this message's extras in it.
        val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_INFO_REQUEST, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The builder below uses the same id, so on Oreo and later the channel created here sets
        // importance, lights and vibration; on older versions NotificationCompat ignores the id.
        val channelId = "com.velvenex.sportcyl.channelId"
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            channel.description = getString(R.string.app_notification_channel_description)

            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_notification)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        if (bitmap!= null){
         notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }
        if (messageTitle != null ) notificationBuilder.setContentTitle(messageTitle)
        notificationManager.notify(NOTIFICATION_INFO,  notificationBuilder.build())
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        shouldSendRegistrationToServer(token)
    }

    private fun shouldSendRegistrationToServer(refreshedToken: String) {
        val lastToken = getPrefs().getString("registeredFirebaseToken", null)
        // When nothing has been registered yet, the stored value is null and never equals the new
        // token, so the first token is always sent.
        if (refreshedToken != lastToken ) {
            sendRegistrationToServer(refreshedToken)
        }
    }

    private fun sendRegistrationToServer(refreshedToken: String) {
        val editor = getPrefs().edit()
        // This flag is written before the server call and stays true whether or not that call
        // succeeds.
        editor.putBoolean("iSpotAlreadySent2", true)
        editor.apply()
        RestRepository.getInstance().addUser(object : NoParametersRestApiCallback {
            override fun onSuccess() {
                // The token is stored only after the server accepts it, and this stored value is
                // what shouldSendRegistrationToServer compares against.
                editor.putString("registeredFirebaseToken", refreshedToken)
                editor.apply()
            }
            // A failure stores nothing, so the old token stays saved and this same token is sent
            // again on the next onNewToken.
            override fun onFailure(throwable: Throwable) {}
        }, refreshedToken)
    }

    fun getBitmapfromUrl(imageUrl: String): Bitmap? {
        var bitmap: Bitmap?=null
        try {
            val url = java.net.URL(imageUrl)
            val connection = url
                .openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input: InputStream = connection.inputStream
            // The stream is closed and the connection let go once the image is read.
            bitmap = input.use { BitmapFactory.decodeStream(it) }
            connection.disconnect()
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
