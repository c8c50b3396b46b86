/*
 * Hosts the video grid screen by inflating its layout, and wraps the base context with ViewPump so
 * view inflation passes through it; CANAL and SUBCANAL are the intent extra keys that the grid
 * fragment reads.
 */
package com.velvenex.moduleTv.videosSubcanal

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.velvenex.R

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class VideosCanalActivity : FragmentActivity() {
    val CANAL: String = "canal"
    val SUBCANAL: String = "subcanal"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_videos_canal)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
