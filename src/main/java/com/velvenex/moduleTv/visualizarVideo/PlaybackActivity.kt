/*
 * Hosts video playback on TV by inflating activity_playback, which supplies its screen, and wraps
 * the base context with ViewPump so view inflation passes through its interceptors.
 */
package com.velvenex.moduleTv.visualizarVideo

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.velvenex.R

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class PlaybackActivity : FragmentActivity() {
    /**
     * Intent extra key for the Video being played; YoutubeFragment reads the Video under this same
     * key.
     */
    val VIDEO = "Video"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playback)

    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
