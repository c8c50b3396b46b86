/*
 * Shows the search screen from activity_search and wraps the base context with ViewPump.
 */
package com.velvenex.moduleTv.searchVideos

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.velvenex.R

import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Hosts SearchFragment, which activity_search names in its container.
 */
class SearchActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
    }

    /**
     * Wrapping the context here, before it is attached, lets ViewPump take part in inflating this
     * activity's views.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
