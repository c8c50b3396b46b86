/*
 * Plays a YouTube video on TV. onCreate reads the Video from the host activity's intent, and
 * onAttach stores the activity. onViewCreated then calls onLoadView, which sets up the
 * YouTubePlayerView and cues the video once the player is ready. The ready player is kept in
 * youtubePlayer, and onStateChange sets isFinish when playback ends, so a click on the view
 * replays from the start. The key callbacks only log the key code and report every key as handled.
 */
package com.velvenex.moduleTv.visualizarVideoYoutube

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.transition.TransitionInflater

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.velvenex.R
import com.velvenex.entities.isquad.Video
import com.velvenex.moduleTv.visualizarVideo.PlaybackActivity

class YoutubeFragment : Fragment(),KeyEvent.Callback {
    /**
     * Set in onCreate; the cast throws if the intent has no Video under the key or holds another
     * type.
     */
    private lateinit var video: Video
    /**
     * Stays null until onReady fires, and the click listener does nothing while it is null.
     */
    private var youtubePlayer: YouTubePlayer? = null
    private var isPlaying:Boolean= false
    /**
     * Set when the player reports ENDED and cleared once a click has restarted playback.
     */
    private var isFinish:Boolean= false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no context the transition is null, so no shared-element animation runs.
        sharedElementEnterTransition = context?.let {
            TransitionInflater.from(it).inflateTransition(android.R.transition.move)
        }
        // The key comes from a new PlaybackActivity's VIDEO field, so it must match the key the
        // sender used when building the intent.
        video = requireActivity().intent.getSerializableExtra(PlaybackActivity().VIDEO) as Video


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_youtube, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // act is stored only for an Activity context, and onViewCreated relies on it being set.
        if (context is Activity) {
            act = context

        }

    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is ready here, which onLoadView needs because it calls requireView.
        if (act != null) {
            onLoadView()

        }

    }

    override fun onDestroy() {
        super.onDestroy()

    }


    private var act: Activity? = null

    /**
     * Does nothing until act is set. A null idVideoYoutube skips player setup, so youtubePlayer
     * stays null, but the click listener is still installed.
     */
    fun onLoadView() {
        if (act != null) {


            // The options built here pass controls(0) to hide the player's on-screen controls.
            video.idVideoYoutube?.let { videoYoutube ->

                val options = IFramePlayerOptions.Builder()
                    .controls(0)
                    .rel(0)
                    .ivLoadPolicy(0)
                    .ccLoadPolicy(0)
                    .build()

               // The player view is registered as a lifecycle observer so it is told of the
               // fragment's lifecycle events.
               lifecycle.addObserver(requireView().findViewById<YouTubePlayerView>(R.id.youtubeVideoView))
                // The listener and the options built above are passed to initialize, and onReady
                // is where the player becomes usable.
                requireView().findViewById<YouTubePlayerView>(R.id.youtubeVideoView).initialize(object : YouTubePlayerListener {
                    override fun onApiChange(youTubePlayer: YouTubePlayer) {


                    }

                    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {


                    }

                    override fun onError(
                        youTubePlayer: YouTubePlayer,
                        error: PlayerConstants.PlayerError
                    ) {

                    }

                    override fun onPlaybackQualityChange(
                        youTubePlayer: YouTubePlayer,
                        playbackQuality: PlayerConstants.PlaybackQuality
                    ) {

                    }

                    override fun onPlaybackRateChange(
                        youTubePlayer: YouTubePlayer,
                        playbackRate: PlayerConstants.PlaybackRate
                    ) {

                    }

                    override fun onReady(youTubePlayer: YouTubePlayer) {

                        // cueVideo loads the id at second 0 without starting it, and play then
                        // starts playback. youtubePlayer is assigned only after both calls.
                        youTubePlayer.cueVideo(videoYoutube, 0f)
                        youTubePlayer.play()
                        this@YoutubeFragment.youtubePlayer = youTubePlayer
                    }


                    override fun onStateChange(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerConstants.PlayerState
                    ) {
                        if (state == PlayerConstants.PlayerState.ENDED) {
                            // The next click restarts the video from 0 and clears isFinish.
                            isFinish = true

                        }
                    }

                    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {

                    }

                    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

                    }

                    override fun onVideoLoadedFraction(
                        youTubePlayer: YouTubePlayer,
                        loadedFraction: Float
                    ) {

                    }
                }, false, options)

            }
            // Restarts the video only when it has ended. For example, after ENDED a click seeks to
            // 0f, plays, and clears isFinish, while a click during playback changes nothing.
            requireView().findViewById<YouTubePlayerView>(R.id.youtubeVideoView).setOnClickListener {
                youtubePlayer?.let {yt->
                    if (isFinish){
                        yt.seekTo(0f)
                        yt.play()
                        isFinish = false
                    }
                    if (isPlaying){
                    }

                }

            }

        }
    }

    /**
     * The confirm-type keys are grouped as play/pause and the D-pad sides as right and left, but
     * each branch only logs. Every key, matched or not, returns true and is reported as handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_ENTER,
            KeyEvent.KEYCODE_BUTTON_A,
            KeyEvent.KEYCODE_BUTTON_SELECT,
            KeyEvent.KEYCODE_NUMPAD_ENTER -> {
                Log.e("onKeyDown", "Play/pause: "+keyCode)

                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                Log.e("onKeyDown", "right: "+keyCode)
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                Log.e("onKeyDown", "left: "+keyCode)
                return true
            }
        }

        return true
    }

    /**
     * Logs the key code and reports the long press as handled.
     */
    override fun onKeyLongPress(keyCode: Int, event: KeyEvent?): Boolean {
        Log.e("onKeyDown", "codigo: "+keyCode)


        return true
    }

    /**
     * Logs the key code and reports the key release as handled.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        Log.e("onKeyDown", "codigo: "+keyCode)

        return true
    }

    /**
     * Logs the key code and reports the repeated key events as handled.
     */
    override fun onKeyMultiple(keyCode: Int, count: Int, event: KeyEvent?): Boolean {
        Log.e("onKeyDown", "codigo: "+keyCode)

        return true
    }



}
