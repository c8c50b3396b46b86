/*
 * Shows the video details screen, sets the premium banner image from stored preferences, and
 * starts playback of a chosen video. loadVideo sends live sub-channel videos to the YouTube player
 * and all others to the regular player. showPremium and hidePremium toggle the premium layout.
 */
package com.velvenex.moduleTv.detallesVideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.velvenex.R
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.moduleTv.visualizarVideo.PlaybackActivity
import com.velvenex.moduleTv.visualizarVideoYoutube.YoutubeActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

class DetallesVideoActivity: FragmentActivity(){

    val VIDEO = "Video"
    val IDSUBCANAL = "idSubcanal"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detalles_video)

        // The banner image is requested only when the preference key exists; otherwise the
        // ImageView keeps what the layout gives it.
        if(getPrefs().contains("urlPremium"))
        Glide.with(this).load(getPrefs().getString("urlPremium", null)).into(findViewById<ImageView>(R.id.premiumImageView))

    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    fun loadVideo(video: Video){
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this)
        // The default target is the regular player; the branch below replaces it only for live
        // sub-channel videos.
        var intent = Intent(this, PlaybackActivity::class.java)
        // Live sub-channel videos are played through YouTube
        if(video.idSubcanal != null && video.idSubcanal!!.toInt() == RestConstants.subcanalDirectos){
            intent = Intent(this, YoutubeActivity::class.java)
            intent.putExtra(YoutubeActivity().VIDEO, video)
        }else{
            intent.putExtra(PlaybackActivity().VIDEO, video)
        }
        startActivity(intent, options.toBundle())
    }

    fun showPremium(){
        findViewById<ConstraintLayout>(R.id.premiumConstraintLayout).visibility = View.VISIBLE
    }
    fun hidePremium(){
        // GONE also frees the layout space, unlike INVISIBLE.
        findViewById<ConstraintLayout>(R.id.premiumConstraintLayout).visibility = View.GONE
    }

}
