/*
 * Holds one process-wide media player in the companion object and exposes it through a
 * PlayerHelper instance obtained from getInstance, which must be called before any other member
 * because player is lateinit. loadUrl picks a source type from the URL, prepares the player and
 * starts playback. addMediaSession links the same player to a media session. release frees the
 * player and session and clears the instance so the next getInstance builds afresh.
 */
package com.velvenex.helpers.ExoPlayer

import android.content.Context
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.velvenex.R

class PlayerHelper {

    companion object {
        /**
         * Null means the next getInstance call builds a new player.
         */
        private var mInstance: PlayerHelper? = null
        /**
         * Reading this before the first getInstance throws UninitializedPropertyAccessException.
         */
        lateinit var player: SimpleExoPlayer
        lateinit var castPlayer:CastPlayer
        private lateinit var mediaSession:MediaSessionCompat
        private lateinit var mediaSessionConnector:MediaSessionConnector

        /**
         * Builds the shared player on the first call. Later calls return the same instance and
         * ignore their context, until release() drops it; the next call then builds a new one.
         */
        fun getInstance(context: Context): PlayerHelper =
                mInstance ?: PlayerHelper().also {
                    mInstance = it
                    player = SimpleExoPlayer.Builder(context).build()
                }

        private fun releaseMediaSession() {
            // The isInitialized check lets release run before any addMediaSession without
            // throwing.
            if (::mediaSession.isInitialized) mediaSession.release()
        }
    }

    fun addMediaSession(context: Context)
    {
        // A session from an earlier call is released before it is replaced
        releaseMediaSession()
        //Enable MediaSessionCompat
        mediaSession = MediaSessionCompat(context, context.getString(R.string.app_name))

        // Connect the player to the mediaSession
        mediaSessionConnector = MediaSessionConnector(mediaSession)
        // The connector routes the session's transport controls to the shared player.
        mediaSessionConnector.setPlayer(player)
        mediaSession.setActive(true)
    }

    fun seekTo(position:Long)
    {
        player.seekTo(position)
    }

    fun release()
    {
        player.release()
        releaseMediaSession()
        // The player field keeps the released player until getInstance assigns a new one.
        mInstance = null
    }

    fun getPosition():Long = player.currentPosition

    fun getPlayer():BasePlayer
    {
        return player
    }

    fun loadUrl(url:String, context: Context, position: Long?)
    {
        val dataSourceFactory = DefaultDataSourceFactory(context, context.getString(R.string.app_name))
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        // The type is inferred from the URI, so a path ending in .m3u8 gives TYPE_HLS, while one
        // ending in .mp4 takes the progressive branch.
        val mediaSource : BaseMediaSource = if (Util.inferContentType(Uri.parse(url)) == C.TYPE_HLS) {
            //create HLS MediaSource
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        } else {
            //create regularMediaSource
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
        player.setMediaSource(mediaSource)
        player.prepare()
        player.playWhenReady = true
        // The seek happens after prepare; a null position leaves playback at the default start.
        if(position != null) {
            player.seekTo(position)
        }
    }
}
