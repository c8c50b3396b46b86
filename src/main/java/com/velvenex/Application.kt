/*
 * Sets up process-wide services when the app starts: font injection through ViewPump and
 * Calligraphy, dialog defaults, Firebase and its messaging token, a one-time registration of the
 * device token with the server, and the Mobile Ads SDK with the interstitial counters reset.
 * onCreate stores the instance in the companion first, so `instance` can be read once startup has
 * begun. The companion also opens the video screens. Each opener puts the chosen Video in
 * RestConstants.videoSelected and in an intent extra, then starts the screen with a scene
 * transition built from the calling activity.
 */
package com.velvenex

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.edit
import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.rest.NoParametersRestApiCallback
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.helpers.rest.RestRepository
import com.velvenex.module.videoFullScreen.VideoFullscreenActivity
import com.velvenex.module.videoLive.VideoLiveActivity
import com.velvenex.tooolsdialog.DialogHelper
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class Application : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()

        // mInstance is lateinit, so reading `instance` before this assignment throws
        // UninitializedPropertyAccessException.
        mInstance = this

        // Views inflated through a ViewPump-wrapped context get R.string.default_font, unless a
        // view names its own font through the fontPath attribute.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath(getString(R.string.default_font))
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )

        DialogHelper.getInstance().initDefaultValues(R.drawable.logosportcyl,R.color.white)


        //region Firebase
        FirebaseOptions.fromResource(this)?.let {
            Log.e("ApplicationID", it.applicationId)
            it.projectId?.let { project ->
                Log.e("ProjectId", project)
            }
        }

        FirebaseApp.initializeApp(this)
        // The token arrives asynchronously. A failed task leaves RestConstants.tokenFirebase
        // unchanged, so it can still be unset for a while after onCreate returns.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                RestConstants.tokenFirebase = task.result
            })
        //endregion

        //region RegisterRemoteUser
        //Si ya está pedido no hace falta volver a registralo
        getPrefs(this)!!.getBoolean("iSpotAlreadySent2", false).let {
            if (!it) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }
                    val token = task.result
                    // Registration is also skipped when the current token equals the one last
                    // stored as registered.
                    if (token != getPrefs(this@Application)!!.getString("registeredFirebaseToken", null)) {

                        RestRepository.getInstance()
                            .addUser(object : NoParametersRestApiCallback {

                                override fun onSuccess() {
                                    getPrefs(this@Application).edit {
                                        putBoolean("iSpotAlreadySent2", true)
                                        putString("registeredFirebaseToken", token)
                                    }
                                }

                                override fun onFailure(throwable: Throwable) {
                                }
                            }, token)
                    }

                })
            }
        }
        //endregion

        //region Publicidad Interstitial
        getPrefs(this).edit {
            putInt("numInterstitial", 0)
        }

        // The completion callback is empty, so nothing waits for the ads SDK before the counters
        // are reset.
        MobileAds.initialize(this) { }
        initDatosInterstitial()
        //endregion
    }

    /**
     * Sets both interstitial values in prefs to zero (count 0 and last-shown time 0); apply writes
     * them asynchronously.
     */
    fun initDatosInterstitial() {
        getPrefs(this)!!.edit().putInt("numInterstitial", 0).putLong("timeLastInterstitial", 0).apply()
    }

    companion object {
        private lateinit var mInstance: Application
        val instance: Application
            get() = mInstance
        /**
         * Holds the Intent last built by either opener and stays null until one of them runs.
         */
        var intentVideo: Intent? = null

        fun goToVideoActivity(
            video: Video,
            act: Activity,
        ) {
            RestConstants.videoSelected = video
            val activityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(act)

            intentVideo = Intent(act, VideoFullscreenActivity::class.java )
            intentVideo?.putExtra(VideoFullscreenActivity.ARG_VIDEO, video )
            act.startActivity(intentVideo,
                activityOptions.toBundle())
        }

        fun goToVideoLiveActivity(
            video: Video,
            act: Activity,
        ) {

            // While isInPitMode() is true, the live screen is refused and an alert asks the user
            // to close the floating video first; videoSelected and intentVideo are left as they
            // were.
            if (RestConstants.isInPitMode()) {
                DialogHelper.getInstance().showOKAlert(act,
                    "Vídeo Flotante", "Para visualizar el directo primero debe cerrar el vídeo Flotante.")
                return
            }

            RestConstants.videoSelected = video
            val activityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(act)

            // Only the live screen is started with FLAG_ACTIVITY_NEW_TASK.
            intentVideo = Intent(act, VideoLiveActivity::class.java  ).addFlags(FLAG_ACTIVITY_NEW_TASK)
            intentVideo?.putExtra(VideoLiveActivity.ARG_VIDEO, video )
            act.startActivity(intentVideo,
                activityOptions.toBundle())
        }
    }
}
