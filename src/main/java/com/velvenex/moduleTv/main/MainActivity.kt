/*
 * Hosts the TV main screen and sends the user back to the account screen after they leave with
 * Back. Back moves the task to the background and sets the mostrarCambio preference. On the next
 * resume, that flag starts LoginActivity with a scene transition.
 */
package com.velvenex.moduleTv.main

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.velvenex.R
import com.velvenex.helpers.getPrefs
import com.velvenex.moduleTv.login.LoginActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper

class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    override fun onBackPressed() {
        // The activity isn't finished, so returning resumes this same instance and runs the check
        // in onResume.
        moveTaskToBack(true)
        val prefs = getPrefs().edit()
        prefs.putBoolean("mostrarCambio", true)
        prefs.apply()
    }

    override fun onResume() {
        super.onResume()

        if (getPrefs().getBoolean("mostrarCambio", false))
            startActivity(
                Intent(this, LoginActivity::class.java),
                ActivityOptionsCompat.makeSceneTransitionAnimation(this)
                    .toBundle()
            )
    }

    override fun onStop() {
        super.onStop()
        // Frees Glide's in-memory cache while the screen is hidden.
        Glide.get(this).clearMemory();
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so ViewPump can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
