/*
 * Base activity for the mobile main screen that sets up a navigation drawer and paces interstitial
 * ads. Opening the drawer shrinks and rounds the content card. onCreate gets the binding from the
 * subclass and sets it as the content, so setUpView, which finds the drawer views by id, works
 * only after it. setUpView stores the card's laid-out size, and the drawer listener uses it to
 * restore the card on close. showInterstitial and initInterstitial share mInterstitialAd and a
 * loading flag, while a shown-ad count and a timestamp in preferences limit how often ads appear.
 */
package com.velvenex.module.main

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.velvenex.R
import com.velvenex.databinding.ActivityMainMobileBinding
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.rest.RestConstants

import java.util.Calendar

import kotlin.math.max

const val TAG = "MainActivity"

abstract class MainMobileBaseActivity : AppCompatActivity()
{
    lateinit var binding: ActivityMainMobileBinding
    var toggle: ActionBarDrawerToggle? = null
    /**
     * Card size captured after the first layout. It stays 0 until then, and onDrawerClosed treats
     * 0 as not yet measured.
     */
    var contentHeight = 0
    var contentWidth = 0
    /**
     * True while a load request is pending, so initInterstitial never starts a second one; both
     * load callbacks clear it.
     */
    private var loadInterstitial = false
    /**
     * Holds a loaded ad until it is used, and is set back to null when it shows, when it is
     * dismissed or when loading fails.
     */
    internal var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Subclasses supply the binding, and its root must be the content view before the
        // findViewById calls in setUpView can find anything.
        binding = getViewBinding()
        setContentView(binding.root)
    }

    abstract fun getViewBinding(): ActivityMainMobileBinding

    fun setUpView()
    {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        val contentCardView = findViewById<CardView>(R.id.contentCardView)
        val txtVersion = findViewById<TextView>(R.id.txtVersion)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        toggle =
            ActionBarDrawerToggle(this, drawerLayout, null, R.string.drawer_opened, R.string.drawer_closed)
        drawerLayout.addDrawerListener(toggle as ActionBarDrawerToggle)
        drawerLayout.setScrimColor(resources.getColor(R.color.transparente, null))
        drawerLayout.setDrawerElevation(0f)
        toggle!!.syncState()
        toggle!!.isDrawerIndicatorEnabled = false
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(false)
        toggle!!.isDrawerIndicatorEnabled = true
        drawerLayout.setScrimColor(Color.TRANSPARENT)
        drawerLayout.addDrawerListener(simpleDrawerListener)
        // Posted so the width and height are read after layout; if read right here they would
        // still be 0.
        contentCardView.post {
            contentHeight = contentCardView.height
            contentWidth = contentCardView.width
        }
        try
        {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            txtVersion.text = String.format(getString(R.string.app_name_with_version), packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException)
        {
            txtVersion.text = ""
        }
    }

    /**
     * Monitor the events of the drawer
     */
    private val simpleDrawerListener = object : DrawerLayout.SimpleDrawerListener()
    {
        private var scale = 0F
        override fun onDrawerSlide(drawer: View, slideOffset: Float)
        {
            val leftNavigationView = findViewById<NavigationView>(R.id.leftNavigationView)
            val contentCardView = findViewById<CardView>(R.id.contentCardView)
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
            // The scale goes from 1.5 at offset 0 down to 1 at offset 0.5 and stays at 1 after
            // that. For example, offset 0.2 gives 1.3.
            scale = max((1.5f - slideOffset), 1f)
            if (drawer.id == leftNavigationView.id)
            {
                contentCardView.x = leftNavigationView.width * slideOffset
                val params = contentCardView.layoutParams as DrawerLayout.LayoutParams
                // The height shrinks by up to 55 percent, with equal margins above and below to
                // centre it. With a 2000px layout at offset 1, the card is 900px tall with 550px
                // above and 550px below.
                params.height = drawerLayout.height - (drawerLayout.height * slideOffset * 0.55F).toInt()
                params.topMargin = (drawerLayout.height - params.height) / 2
                params.bottomMargin = (drawerLayout.height - params.height) / 2
                params.width = drawerLayout.width - (drawerLayout.width * slideOffset * 0.55F).toInt()
                contentCardView.layoutParams = params
                leftNavigationView.scaleX = scale
                leftNavigationView.scaleY = scale
                // The menu fades in from 0.1 when closed and reaches 1 at offset 0.9.
                leftNavigationView.alpha = (slideOffset + 0.1f)
            }
        }

        override fun onDrawerOpened(drawer: View)
        {
            val contentCardView = findViewById<CardView>(R.id.contentCardView)
            contentCardView.radius = ConstantsHelper.dpToPx(this@MainMobileBaseActivity, 24).toFloat()
        }

        override fun onDrawerClosed(drawer: View)
        {
            val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
            val leftNavigationView = findViewById<NavigationView>(R.id.leftNavigationView)
            val contentCardView = findViewById<CardView>(R.id.contentCardView)
            // Unlocks the left drawer each time it closes, so it can be swiped open again whatever
            // lock mode it had.
            drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED,
                leftNavigationView
            )
            contentCardView.radius = 0f
            // Restores the size saved in setUpView, which undoes the shrink from onDrawerSlide.
            // This is skipped while the size is still unmeasured.
            if (contentHeight != 0)
            {
                val layoutParams = contentCardView.layoutParams
                layoutParams.height = contentHeight
                layoutParams.width = contentWidth
                contentCardView.layoutParams = layoutParams
            }
        }

        override fun onDrawerStateChanged(newState: Int) = Unit
    }

    /**
     * ***************************************************************************
     * Banners
     * ***************************************************************************
     */

    fun showInterstitial()
    {
        // Revisa cuantos anuncios se han mostrado
        val numInterstitial = getPrefs().getInt("numInterstitial", 0)
        val datosIniciales = RestConstants.datosIniciales
        // Without initial data the limit falls back to 1 ad. The stored count goes up in
        // onAdShowedFullScreenContent each time an ad shows.
        val max = datosIniciales?.numInterstitial?.toInt() ?: 1
        if (numInterstitial < max)
        {
            // Revisa el tiempo entre anuncios
            val timeLast = getPrefs().getLong("timeLastInterstitial", 0)
            val minutes = RestConstants.datosIniciales?.timeInterstitial?.toInt() ?: 0
            // Earliest time for the next ad, in epoch milliseconds. For example, an ad last shown
            // at T with a 5-minute interval gives T + 300000. With no stored time and no interval,
            // the check passes at once.
            val time = timeLast + minutes * 60 * 1000
            if (Calendar.getInstance().timeInMillis > time)
            {
                // If nothing is loaded yet, this call shows nothing and only starts a load, so the
                // ad appears on a later call.
                if (mInterstitialAd != null)
                {
                    mInterstitialAd?.show(this)
                } else
                {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.")
                    initInterstitial()
                }
            }
        }
    }

    fun initInterstitial()
    {
        if (!loadInterstitial)
        {
            val adRequest = AdRequest.Builder().build()
            loadInterstitial = true
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, object : InterstitialAdLoadCallback()
            {
                override fun onAdLoaded(interstitialAd: InterstitialAd)
                {
                    Log.e(TAG, "Ad was loaded.")
                    loadInterstitial = false
                    // Kept for showInterstitial. The callback below reloads after a dismissal so
                    // that a fresh ad is ready next time.
                    mInterstitialAd = interstitialAd
                    mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback()
                    {
                        // Called when fullscreen content is dismissed.
                        override fun onAdDismissedFullScreenContent()
                        {
                            Log.e(TAG, "Ad was dismissed.")
                            mInterstitialAd = null
                            initInterstitial()
                        }

                        // Called when fullscreen content is shown.
                        override fun onAdShowedFullScreenContent()
                        {
                            Log.e(TAG, "Ad showed fullscreen content.")
                            // Cleared on show because an interstitial is shown once. The count and
                            // time saved here feed the limit and interval checks in
                            // showInterstitial.
                            mInterstitialAd = null
                            val editor = getPrefs().edit()
                            editor.putInt("numInterstitial", getPrefs().getInt("numInterstitial", 0) + 1)
                            editor.putLong("timeLastInterstitial", Calendar.getInstance().timeInMillis)
                            editor.apply()
                        }
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError)
                {
                    Log.e(TAG, adError.message)
                    // Clearing the flag lets a later showInterstitial call retry the load; nothing
                    // here retries by itself.
                    loadInterstitial = false
                    mInterstitialAd = null
                }
            })
        }
    }
}
