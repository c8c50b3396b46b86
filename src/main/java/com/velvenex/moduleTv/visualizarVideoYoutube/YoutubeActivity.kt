/*
 * Hosts the YouTube player screen on TV by inflating activity_youtube and wraps the base context
 * with ViewPump so view inflation passes through its interceptors.
 */
package com.velvenex.moduleTv.visualizarVideoYoutube

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.velvenex.R

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class YoutubeActivity : FragmentActivity() {
    val VIDEO = "Video"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube)

    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
