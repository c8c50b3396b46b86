/*
 * Hosts the channel screen by inflating its layout and wraps the base context with ViewPump, so
 * views inflated here pass through ViewPump's interceptors.
 */
package com.velvenex.moduleTv.canales

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.velvenex.R

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class CanalActivity : FragmentActivity() {


    /**
     * Intent extra key for the Canal shown on this screen; CanalesFragment reads the extra with
     * this same key.
     */
    val CANAL = "Canal"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_canal)
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
