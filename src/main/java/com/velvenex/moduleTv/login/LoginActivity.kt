/*
 * Hosts the login navigation graph and decides whether to show the login form or the stored-user
 * screen. The logged-in user is kept as Gson JSON under the "datosUsuario" preference key.
 * goToMain writes it before opening MainActivity, goToLogin removes it before navigating to
 * loginFragment, and each resume checks whether the key is present.
 */
package com.velvenex.moduleTv.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velvenex.R
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.helpers.getPrefs
import com.velvenex.moduleTv.main.MainActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class LoginActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the login screen
        // cannot be popped off.
        moveTaskToBack(true)
    }

    override fun onStop() {
        super.onStop()
        // Glide's memory cache is released whenever the activity stops being visible.
        Glide.get(this).clearMemory()
    }

    override fun onResume() {
        super.onResume()
        comprobarExisteUsuario()
    }

    fun goToMain(usuario: LoginResponse) {
        // The KTX edit block applies asynchronously by default, but the in-memory preferences
        // already hold the user when MainActivity starts.
        getPrefs().edit {
            putString("datosUsuario", Gson().toJson(usuario))
        }

        val intent = Intent(this, MainActivity::class.java)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this)
        startActivity(intent, options.toBundle())
    }

    fun goToLogin() {
        getPrefs().edit {
            remove("datosUsuario")
        }
        findViewById<FragmentContainerView>(R.id.contentFragmentLogin).findNavController().navigate(R.id.loginFragment)
    }

    fun comprobarExisteUsuario() {
        // This runs on every resume, so a stored user always leads to usuarioFragment; with no
        // stored user the current destination stays.
        if (getPrefs().contains("datosUsuario")) {
            findViewById<FragmentContainerView>(R.id.contentFragmentLogin).findNavController().navigate(R.id.usuarioFragment)
        }
    }
}
