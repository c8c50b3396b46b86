/*
 * Plays a live video in an embedded YouTube player next to a web chat page and its view and like
 * counts. onResume shows a loading dialog, reads the user from preferences and asks the view model
 * whether the video is premium (migasVideo). migasVideoObserver then either shows a subscribe
 * dialog or calls onLoadView, which also runs when that request fails. onLoadView requests the
 * counts (datosVideo), wires the player, share and like controls, and loads the chat URL into the
 * web view. Results come back through three LiveData observers that fill in the visits, likes and
 * star colour.
 */
package com.velvenex.module.videoLive

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.gms.cast.framework.CastContext
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.velvenex.R
import com.velvenex.databinding.ActivityVideoLiveBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.DetallesResponse
import com.velvenex.entities.isquad.LikeResponse
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.Video
import com.velvenex.entities.isquad.VideoPremium
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.helpers.toSlug
import com.velvenex.tooolsdialog.DialogHelper

class VideoLiveActivity : AppCompatActivity() {

    /**
     * Created in onCreate; every view in this screen is reached through it.
     */
    private lateinit var binding: ActivityVideoLiveBinding
    lateinit var castContext: CastContext
    var castPlayer: CastPlayer? = null
    private lateinit var usuario: LoginResponse
    private lateinit var video: Video
    companion object{
        /**
         * Intent extra key; callers must put a Serializable Video under it, because onCreate casts
         * it directly.
         */
        val ARG_VIDEO = "VideoLiveActivity.Video"
    }
    val TAG = "VideoLiveActivity"
    /**
     * Chat page address, rebuilt from the user id and video id on each onLoadView.
     */
    private var urlWebView = ""
    /**
     * Belongs to this activity instance only, so a recreated activity registers listeners again on
     * its new player view.
     */
    private var youtubeListenersAdded = false
    /**
     * Created on first use; ViewModelProvider hands back the same view model across configuration
     * changes.
     */
    private val viewModel: VideoLiveViewModel by lazy {
        ViewModelProvider(this).get(VideoLiveViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The cast fails if the extra is missing or is not a Video.
        video = intent.getSerializableExtra(ARG_VIDEO) as Video
        initViewModels()
        // Lets the player view follow this activity's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
        // The chat is shown only when the initial data's superchat flag is exactly the string
        // "true". Null initial data or any other value hides it.
        if (RestConstants.datosIniciales?.superchat == "true") {
            binding.webView.visibility = View.VISIBLE
        } else {
            binding.webView.visibility = View.GONE
        }
    }

    private fun initViewModels(){
        // All three observers are bound to this activity's lifecycle and receive results only
        // while it is started.
        viewModel.datosVideoLiveData.observe(this, datosVideoObserver)
        viewModel.migasVideoLiveData.observe(this, migasVideoObserver)
        viewModel.likeVideoLiveData.observe(this, likeVideoObserver)
    }

    override fun onResume() {
        super.onResume()
        // This dialog closes when the premium check succeeds, or when the chat page loads its
        // first resource. An error result alone does not close it.
        DialogHelper.getInstance().showLoadingAlert(this, show = true)
        val gson = Gson()
        val preferences = getPrefs()
        val userPrefered = preferences.getString("datosUsuario", null)
        // The user is read again on every resume from the JSON stored under "datosUsuario". The
        // premium check below needs both the token and the video id, and does nothing if either is
        // null.
        usuario = gson.fromJson(userPrefered, LoginResponse::class.java)
        usuario.token?.let { token ->
            video.idVideo?.let { viewModel.migasVideo(token, it) }
        }
    }

    override fun onPause() {
        super.onPause()
        // A released player can't play again, so it is released only when the screen is left;
        // onResume reuses it otherwise.
        if (isFinishing) binding.youtubePlayerView?.release()
    }

    /**
     * Releases the player on every destroy, including a configuration change, where onPause skips
     * the release.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.youtubePlayerView?.release()
    }

    fun onLoadView(){
        // Requests visits and likes; the result arrives in datosVideoObserver.
        usuario.token?.let { token -> video.idVideo?.let { viewModel.datosVideo(token, it, null, "0") } }
        lifecycle.addObserver(binding.youtubePlayerView)
        binding.youtubePlayerView.visibility = View.VISIBLE
        binding.youtubeConstraintLayout.visibility = View.VISIBLE
        binding.detallesConstraintLayout.visibility = View.VISIBLE
        // onLoadView runs after every resume; the player's listeners are added on the first run only.
        if (!youtubeListenersAdded) binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                val playerUiController = DefaultPlayerUiController(binding.youtubePlayerView, youTubePlayer)
                binding.youtubePlayerView.setCustomPlayerUi(playerUiController.rootView)
                playerUiController.showFullscreenButton(true)
                playerUiController.showSeekBar(true)
                playerUiController.showYouTubeButton(false)
                playerUiController.showVideoTitle(false)
                playerUiController.showMenuButton(false)
                // Starts from second 0. idVideoYoutube must be non-null here.
                youTubePlayer.loadVideo(video.idVideoYoutube!!, 0f)
            }
        })
        if (!youtubeListenersAdded) binding.youtubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                // Pins the player container to all four parent edges. Then it rotates the
                // container 90° and swaps its size. On a 1080×2340 screen the container becomes
                // 2340 wide and 1080 high before rotation, so it fills the portrait screen
                // sideways.
                val constraintSet = ConstraintSet()
                constraintSet.connect(binding.youtubeConstraintLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                constraintSet.connect(binding.youtubeConstraintLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(binding.youtubeConstraintLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                constraintSet.connect(binding.youtubeConstraintLayout.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                constraintSet.applyTo(binding.liveConstraintLayout)
                binding.youtubeConstraintLayout.rotation = 90f
                // The chat and details are hidden while in full screen and restored on exit.
                binding.webView.visibility = View.GONE
                binding.detallesConstraintLayout.visibility = View.GONE
                binding.youtubeConstraintLayout.layoutParams.height = ConstantsHelper.getWidhtScreen(this@VideoLiveActivity)
                binding.youtubeConstraintLayout.layoutParams.width = ConstantsHelper.getHeightScreen(this@VideoLiveActivity)
            }

            override fun onYouTubePlayerExitFullScreen() {
                // Pins only the top and sides, so the container sits at the top of the layout
                // again with a free bottom edge.
                val constraintSet = ConstraintSet()
                constraintSet.connect(binding.youtubeConstraintLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                constraintSet.connect(binding.youtubeConstraintLayout.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                constraintSet.connect(binding.youtubeConstraintLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                constraintSet.applyTo(binding.liveConstraintLayout)
                binding.youtubeConstraintLayout.rotation = 0f
                // Repeats the superchat check from onCreate, so the chat comes back only when it
                // is enabled.
                if (RestConstants.datosIniciales?.superchat == "true") {
                    binding.webView.visibility = View.VISIBLE
                } else {
                    binding.webView.visibility = View.GONE
                }
                binding.detallesConstraintLayout.visibility = View.VISIBLE
                binding.youtubeConstraintLayout.layoutParams.width = ConstantsHelper.getWidhtScreen(this@VideoLiveActivity)
                // Player keeps a 360:202 aspect ratio outside full screen
                binding.youtubeConstraintLayout.layoutParams.height = (ConstantsHelper.getWidhtScreen(this@VideoLiveActivity) * 202) /360
            }
        })
        youtubeListenersAdded = true
        binding.shareImageView.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // The shared text is the url_share_video string, filled with the video id and a
                // slug of the title.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.url_share_video, video.idVideo,  video.tituloVideo?.toSlug()))
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }

        binding.likeImageView.setOnClickListener {
            // The response goes to likeVideoObserver, which updates the count and star colour.
            usuario.token?.let { video.idVideo?.let { idVideo -> viewModel.likeVideo(it, idVideo) } }
        }
        usuario.token?.let { video.idVideo?.let { idVideo -> viewModel.datosVideo(it, idVideo, null, "0") } }
        // usuario.id and video.idVideo must both be non-null.
        urlWebView = ConstantsHelper.getUrlSuperChatDirectos(usuario.id!!, video.idVideo!!)
        val webSettings = binding.webView.settings
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // JavaScript and DOM storage are switched on for the chat page loaded below.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Console output of the chat page is ignored
            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
            }
        }
        binding.webView.webViewClient = (object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // Calling super keeps the default WebViewClient behaviour, which cancels the load on
            // an SSL error.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
            }

            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                // Runs for every resource the page fetches, so the first one closes the loading
                // dialog shown in onResume.
                DialogHelper.getInstance().showLoadingAlert(this@VideoLiveActivity, show = false)
            }

            override fun onReceivedLoginRequest(view: WebView?, realm: String?, account: String?, args: String?) {
                super.onReceivedLoginRequest(view, realm, account, args)
                // A login request from the page also closes the loading dialog.
                DialogHelper.getInstance().showLoadingAlert(this@VideoLiveActivity, show = false)
            }

        })
        binding.webView.loadUrl(urlWebView)
    }

    private fun loadDetallesVideo(datosVideo: DatosVideosResponse){
        // "1" picks the singular string. Any other non-null value, including "0", uses the plural.
        // A null value shows "-".
        if (datosVideo.visitas != null) {
            if (datosVideo.visitas == "1") {
                binding.visitasTextView.text = getString(R.string.visita, datosVideo.visitas)
            } else {
                binding.visitasTextView.text = getString(R.string.visitas, datosVideo.visitas)
            }
        } else {
            binding.visitasTextView.text = getString(R.string.visitas, "-")
        }

        showLikes(datosVideo.likes, datosVideo.liked)
    }

    /** The like count ("-" when unknown); the star turns green when liked ("1") and white when not (null). */
    private fun showLikes(likes: String?, liked: String?) {
        if (likes != null) {
            binding.likeTextView.text = likes
        } else {
            binding.likeTextView.text = "-"
        }
        // A value other than "1" or null, such as "0", leaves the star's current colour unchanged.
        if (liked == "1") {
            binding.likeImageView.setColorFilter(Color.GREEN)
            DrawableCompat.setTint(binding.likeImageView.drawable, Color.GREEN)
        } else if (liked == null) {
            binding.likeImageView.setColorFilter(Color.WHITE)
            DrawableCompat.setTint(binding.likeImageView.drawable, Color.WHITE)
        }
    }

    /**
     * Only successful results with data are used; loading and error states are ignored.
     */
    private val datosVideoObserver = Observer<Resource<DatosVideosResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { loadDetallesVideo(it) }
            }
            else -> {}
        }
    }

    /**
     * Updates only the likes and star, not the visit count.
     */
    private val likeVideoObserver = Observer<Resource<LikeResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { showLikes(it.likes, it.liked) }
            }
            else -> {}
        }
    }

    private val migasVideoObserver = Observer<Resource<DetallesResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Closes the loading dialog opened in onResume, whether or not the video turns out
                // to be premium.
                DialogHelper.getInstance().showLoadingAlert(this, show = false)
                resource.data?.let {
                    // Channel and subchannel are looked up by the response's idSubcanal. If either
                    // is missing, its name is passed to the format string as null.
                    val canal = RestConstants.datosIniciales?.canalByIdSubcanal(idSubcanal = it.idSubcanal)
                    val subcanal = RestConstants.datosIniciales?.subcanalById(idSubcanal = it.idSubcanal)
                        if (!it.isPremium()) {
                            onLoadView()
                        } else {
                            // Selects the message for the premium reason; any other reason gets
                            // the generic video_premium text.
                            val razonPremium = when (it.premiumReason()) {
                                VideoPremium.canalPremium -> resources.getString(R.string.canal_premium, canal?.nombreCanal)
                                VideoPremium.seccionPremium -> resources.getString(R.string.seccion_premium, subcanal?.nombreSubCanal, canal?.nombreCanal)
                                else -> {getString(R.string.video_premium)}
                            }
                            // Both buttons leave the screen through onBackPressed. The subscribe
                            // button first opens a fixed address in an external viewer.
                            DialogHelper.getInstance().showTwoButtonsAlert(
                                this, resources.getString(R.string.mejorar_suscripcion),razonPremium, button1 = resources.getString(R.string.premium_suscribir),
                                completion1 = {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse("https://premium.example")
                                    startActivity(intent)
                                    onBackPressed()
                                }, button2 = resources.getString(R.string.cerrar), completion2 = {
                                    onBackPressed()
                                }
                            )
                        }
                }
            }
            // When the premium check fails, the video is loaded as if it were free.
            Resource.Status.ERROR -> {
                onLoadView()
            }
            else -> {}
        }
    }
}
