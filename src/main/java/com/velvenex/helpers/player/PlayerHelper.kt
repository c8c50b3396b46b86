package com.velvenex.helpers.player

import android.util.Log

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class PlayerHelper {
    companion object {
        /**
         * Lazily created, process-wide instance.
         */
        private var mInstance: PlayerHelper? = null

        fun getInstance(): PlayerHelper {
            if (mInstance == null) {
                mInstance = PlayerHelper()
            }
            return mInstance!!
        }
    }

    /**
     * This is assigned from outside, and every call is a no-op while it is null.
     */
    var player: Player? = null
    var idVideo: String? = null

    fun pause(){
        player?.pause()
    }

    fun addMediaItem(mediaItem: MediaItem, idVideo: String?, videoPosition: Long) {
        // The same idVideo resumes the current item without seeking. A different one, including
        // null versus non-null, stops the current item, loads the new one at videoPosition and
        // plays once prepared.
        if (idVideo != this.idVideo){
            this.idVideo = idVideo
            player?.stop()
            Log.e("mediaItem", " ${mediaItem.mediaId}" )
            player?.setMediaItem(mediaItem, videoPosition)
            player?.prepare()
            player?.playWhenReady = true
        } else{
            player?.play()
        }
    }

    fun release(){
        player?.release()
    }
}
