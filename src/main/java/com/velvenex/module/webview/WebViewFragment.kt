/*
 * Shows a web page from the navigation arguments and, when a YouTube video id is passed, an
 * embedded player above it with view and like counters, share and like buttons, and Chromecast
 * playback. Each resume shows a loading alert and runs setUpView, which reads the stored user,
 * wires the player, asks WebViewViewModel for the video data and loads the URL. Page resource
 * loads, view model results or a main-frame error close that alert again. The view model's two
 * LiveData streams are observed from onCreate, so their observers fill the counters and tint the
 * like icon once results arrive. The Chromecast context is built once per fragment instance, and
 * its listener loads the same video on the cast device when a session connects.
 */
package com.velvenex.module.webview

import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.gms.cast.framework.CastContext
import com.google.gson.Gson
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.ChromecastYouTubePlayerContext
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.io.infrastructure.ChromecastConnectionListener
import com.pierfrancescosoffritti.androidyoutubeplayer.chromecast.chromecastsender.utils.PlayServicesUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.velvenex.R
import com.velvenex.databinding.FragmentWebViewBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.LikeResponse
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.cast.utils.MediaRouteButtonUtils
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.helpers.toSlug
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.tooolsdialog.DialogHelper

/**
 * Deprecated APIs used below, such as onActivityResult, the three-argument onConsoleMessage and
 * setAppCacheEnabled, compile without warnings under this annotation.
 */
@Suppress("DEPRECATION")
class WebViewFragment : Fragment() {

    val TAG = "WebViewFragment"

    /**
     * Read in setUpView and in the cast listener: idVideoYoutube decides whether the player
     * section is shown at all, video supplies the id and title for share, like and data requests,
     * and urlWebView is the page loaded in every case.
     */
    private val args: WebViewFragmentArgs by navArgs()

    private var _binding: FragmentWebViewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears the backing field, so every
     * access must fall inside that window.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment, and first created when initViewModel touches it in onCreate.
     */
    private val viewModel: WebViewViewModel by lazy {
        ViewModelProvider(this).get(WebViewViewModel::class.java)
    }

    /**
     * Parsed again on every setUpView; its token gates both the like and the video data requests,
     * so with no stored user neither request is sent.
     */
    private var usuario: LoginResponse? = null

    /**
     * The same value is passed to the Play Services check and matched in onActivityResult, so a
     * result coming back from that check can retry the Chromecast setup.
     */
    private val googlePlayServicesAvailabilityRequestCode = 1

    private var youtubeListenersAdded = false
    private var chromecastYouTubePlayerContext: ChromecastYouTubePlayerContext? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        // A freshly inflated view holds a new player without listeners, so the flag is reset here
        // to let setUpView attach them once more.
        youtubeListenersAdded = false
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Opened with true here; every later call with false, from the web client, the observers
        // or showError, closes it.
        DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, true)
        setUpView()
    }

    // A released player can't play again, so it is released with its view, not on pause.
    override fun onDestroyView() {
        super.onDestroyView()
        binding.youtubePlayerView?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver of apply is read before _binding is cleared, so youtubePlayerView inside
        // the block still refers to the last view's player.
        binding.apply {
            _binding = null
            youtubePlayerView?.release()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered with the fragment itself as owner, so they last for the whole
        // fragment, not for one view, and survive view recreation.
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.datosVideoLiveData.observe(this, datosVideoObserver)
        viewModel.likeVideoLiveData.observe(this, likeVideoObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        binding.apply {
            when (requestCode) {
                // After returning from the Play Services flow the availability is checked again,
                // and initChromecast runs only if the check now passes.
                googlePlayServicesAvailabilityRequestCode ->
                    PlayServicesUtils.checkGooglePlayServicesAvailability(
                        requireActivity(),
                        googlePlayServicesAvailabilityRequestCode
                    ) {
                        initChromecast()
                    }
            }
        }
    }


    fun setUpView() {

        binding.apply {

            val gson = Gson()
            // Gson returns null for a null string, so a missing "datosUsuario" entry leaves
            // usuario null rather than failing.
            usuario = gson.fromJson(
                (activity as MainMobileActivity).getPrefs().getString(
                    "datosUsuario",
                    null
                ),
                LoginResponse::class.java
            )

            // The player view follows the fragment lifecycle; since this runs on every resume, the
            // lifecycle registry ignores the same observer being added again.
            lifecycle.addObserver(binding.youtubePlayerView)

            args.idVideoYoutube?.let { idVideoYoutube ->
                MediaRouteButtonUtils.initMediaRouteButton(mediaRouteButton)
                // Only the exact string "true" shows the page beside the player; a null
                // datosIniciales or any other value hides it.
                if (RestConstants.datosIniciales?.superchat == "true") {
                    webView!!.visibility = View.VISIBLE
                } else {
                    webView!!.visibility = View.GONE
                }

                // initChromecast runs only when Play Services is available; if not, the request
                // code lets onActivityResult repeat the check later.
                PlayServicesUtils.checkGooglePlayServicesAvailability(
                    requireActivity(),
                    googlePlayServicesAvailabilityRequestCode
                ) { initChromecast() }

                youtubePlayerView.visibility = View.VISIBLE
                youtubeConstraintLayout.visibility = View.VISIBLE
                detallesConstraintLayout.visibility = View.VISIBLE

                // setUpView runs on every resume; a view's player gets its listeners once.
                if (!youtubeListenersAdded) youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    // Runs once the player is ready: it swaps in the default UI with fullscreen
                    // and seek bar but no YouTube button or title, then starts the video from zero
                    // seconds.
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        val playerUiController = DefaultPlayerUiController(youtubePlayerView, youTubePlayer)
                        youtubePlayerView.setCustomPlayerUi(playerUiController.rootView)
                        playerUiController.showFullscreenButton(true)
                        playerUiController.showSeekBar(true)
                        playerUiController.showYouTubeButton(false)
                        playerUiController.showVideoTitle(false)
                        youTubePlayer.loadVideo(videoId = idVideoYoutube, startSeconds = 0f)
                    }
                })

                if (!youtubeListenersAdded) youtubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                    override fun onYouTubePlayerEnterFullScreen() {

                        // An empty ConstraintSet pins the player container to all four parent
                        // edges, so it can cover the whole principal layout while fullscreen.
                        ConstraintSet().apply {
                            connect(youtubeConstraintLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                            connect(youtubeConstraintLayout.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                            connect(youtubeConstraintLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                            connect(youtubeConstraintLayout.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                            applyTo(principalWebConstraintLayout)
                        }

                        // The player is rotated, so width and height of the screen are swapped
                        youtubeConstraintLayout.rotation = 90f
                        webView.visibility = View.GONE
                        detallesConstraintLayout.visibility = View.GONE

                        // With a 1080 by 2340 screen, the container becomes 1080 high and 2340
                        // wide, which after the 90 degree rotation matches the screen.
                        youtubeConstraintLayout.layoutParams.height =
                            ConstantsHelper.getWidhtScreen(root.context)
                        youtubeConstraintLayout.layoutParams.width =
                            ConstantsHelper.getHeightScreen(root.context)
                        (activity as MainMobileActivity).showHideToolbar()
                    }

                    override fun onYouTubePlayerExitFullScreen() {

                        // The bottom constraint is left out, so the container sits at the top with
                        // the height set below instead of stretching to the parent's bottom.
                        ConstraintSet().apply {
                            connect(youtubeConstraintLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                            connect(youtubeConstraintLayout.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                            connect(youtubeConstraintLayout.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                            applyTo(principalWebConstraintLayout)
                        }

                        youtubeConstraintLayout.rotation = 0f
                        if (RestConstants.datosIniciales?.superchat == "true") {
                            webView!!.visibility = View.VISIBLE
                        } else {
                            webView!!.visibility = View.GONE
                        }
                        detallesConstraintLayout.visibility = View.VISIBLE

                        // For a 1080 wide screen this gives width 1080 and height 1080 * 202 / 360
                        // = 606 in integer arithmetic.
                        youtubeConstraintLayout.layoutParams.width =
                            ConstantsHelper.getWidhtScreen(root.context)
                        // Height keeps a 360:202 aspect ratio to the screen width
                        youtubeConstraintLayout.layoutParams.height =
                            ConstantsHelper.getWidhtScreen(root.context) * 202 / 360
                        (activity as MainMobileActivity).showHideToolbar()

                    }
                })
                // Set after both listeners, so later resumes on the same view skip attaching them
                // while still rerunning the rest of setUpView.
                youtubeListenersAdded = true

                args.video?.let { video ->
                    shareImageView.setOnClickListener {
                        // The shared text is a string resource filled with the video id and a slug
                        // of the title; a null title passes null as the second argument.
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(
                                Intent.EXTRA_TEXT, getString(
                                    R.string.url_share_video,
                                    video.idVideo,
                                    video.tituloVideo?.toSlug()
                                )
                            )
                            type = "text/plain"
                        }
                        val shareIntent = Intent.createChooser(sendIntent, null)
                        startActivity(shareIntent)
                    }

                }

                // Does nothing unless both a user token and a video id exist; the result arrives
                // through likeVideoObserver.
                likeImageView.setOnClickListener {
                    usuario?.token?.let { token ->
                        args.video?.idVideo?.let { idVideo ->
                            viewModel.likeVideo(token, idVideo)
                        }
                    }
                }

                // Requests view and like counts on every resume, with the two extra parameters
                // left null; datosVideoObserver shows the result.
                usuario?.token?.let { token ->
                    args.video?.idVideo?.let { idVideo ->
                        viewModel.datosVideo(token, idVideo, null, null)
                    }
                }

            } ?: run {
                // Without a YouTube id only the web page remains, and the player, its container
                // and the details area are hidden.
                youtubePlayerView.visibility = View.GONE
                youtubeConstraintLayout.visibility = View.GONE
                detallesConstraintLayout.visibility = View.GONE
            }

            // The URL is read here and loaded at the end of this block, after the settings and
            // both clients are in place.
            webView.settings.apply {
                val url = args.urlWebView
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                setAppCacheEnabled(true)

                webView.webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                        // Console output of the page is ignored
                    }
                }
                // Most overrides only call the default handling; the added work is closing the
                // loading alert or showing the error dialog.
                webView.webViewClient = object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                    ) {
                        super.onReceivedError(view, request, error)
                        // A page that fails to load closes the loading alert and says so.
                        if (request?.isForMainFrame == true) showError()
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        errorResponse: WebResourceResponse?
                    ) {
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    override fun onReceivedSslError(
                        view: WebView?,
                        handler: SslErrorHandler?,
                        error: SslError?
                    ) {
                        // The default WebViewClient handling cancels a load that hits an SSL
                        // error.
                        super.onReceivedSslError(view, handler, error)
                    }

                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                        // Fires for every resource the page loads, so the first one closes the
                        // alert and later calls repeat the close.
                        DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
                    }

                    override fun onReceivedLoginRequest(
                        view: WebView?,
                        realm: String?,
                        account: String?,
                        args: String?
                    ) {
                        super.onReceivedLoginRequest(view, realm, account, args)
                        DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
                    }
                }
                webView.loadUrl(url)
            }
        }
    }

    /**
     * Closes the loading alert first so the error dialog is not left under it, then shows the
     * generic error title and web view message.
     */
    fun showError() {
        binding.apply {
            DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
            DialogHelper.getInstance().showOKAlert(
                requireActivity(),
                resources.getString(R.string.error_titulo_generico),
                resources.getString(R.string.error_webview),
                R.drawable.logosportcyl
            )
        }
    }

    /**
     * A visit count of exactly "1" uses the singular string, any other value the plural one, and a
     * null count shows the plural string with "-".
     */
    private fun loadLikes(datosVideo: DatosVideosResponse) {
        binding.apply {
            datosVideo.visitas?.let { visitas ->
                if (visitas == "1") {
                    visitasTextView.text = getString(
                        R.string.visita,
                        visitas
                    )
                } else {
                    visitasTextView.text = getString(
                        R.string.visitas,
                        visitas
                    )
                }
            }?:run{
                visitasTextView.text =  getString(
                    R.string.visitas,
                    "-"
                )
            }


            // Likes arrive as a string and are shown as is, with "-" when absent.
            datosVideo.likes?.let { likes ->
                likeTextView.text = likes
            }?:run{
                likeTextView.text = "-"
            }
        }
    }

    /**
     * On success the alert closes and the like count refreshes; liked equal to "1" tints the icon
     * green, null tints it white, and any other value keeps the current colour.
     */
    private val likeVideoObserver = Observer<Resource<LikeResponse>> {
        when (it.status) {
            Resource.Status.LOADING -> {
                if (binding != null)
                    binding.apply {

                    }
            }

            Resource.Status.SUCCESS -> {
                binding.apply {
                    DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
                    if (it.data != null) {
                        it.data.apply {
                            likes?.let { likes ->
                                likeTextView.text = likes
                            }?:run{
                                likeTextView.text = "-"
                            }

                            if (liked == "1") {
                                likeImageView.setColorFilter(Color.GREEN)
                                DrawableCompat.setTint(likeImageView.drawable, Color.GREEN)
                            } else if (liked == null) {
                                likeImageView.setColorFilter(Color.WHITE)
                                DrawableCompat.setTint(likeImageView.drawable, Color.WHITE)
                            }
                        }
                    }
                }
            }

            // A failed like request only closes the loading alert, leaving the count and icon
            // unchanged.
            Resource.Status.ERROR -> {
                if (binding != null)
                    binding.apply {
                        DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
                    }
            }
        }
    }


    /**
     * Only success changes the screen, passing the response to loadLikes; an error just closes the
     * loading alert.
     */
    private val datosVideoObserver = Observer<Resource<DatosVideosResponse>> {
        when (it.status) {
            Resource.Status.LOADING -> {
                if (binding != null)
                    binding.apply {

                    }
            }

            Resource.Status.SUCCESS -> {
                binding.apply {
                    DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
                    if (it.data != null) {
                        loadLikes(it.data)
                    }
                }
            }

            Resource.Status.ERROR -> {
                if (binding != null)
                    binding.apply {
                        DialogHelper.getInstance().showLoadingAlert(requireActivity(), null, false)
                    }
            }
        }
    }

    private fun initChromecast() {
        // Built once: every resume calls this, and each context would add its own session listener.
        if (chromecastYouTubePlayerContext != null) return
        // The cast session manager comes from the shared CastContext of the application, reached
        // through the view's context.
        val sessionManager = CastContext
            .getSharedInstance(binding.root.context)
            .sessionManager

        chromecastYouTubePlayerContext = ChromecastYouTubePlayerContext(
            sessionManager,
            SimpleChromecastConnectionListener()
        )
    }

    /**
     * Inner, so the ready callback can read this fragment's navigation arguments to choose the
     * video.
     */
    inner class SimpleChromecastConnectionListener : ChromecastConnectionListener {
        override fun onChromecastConnecting() {
            Log.d(javaClass.simpleName, "onChromecastConnecting")
        }

        override fun onChromecastConnected(chromecastYouTubePlayerContext: ChromecastYouTubePlayerContext) {
            Log.d(javaClass.simpleName, "onChromecastConnected")
            // Each connection initializes the player on the cast device through the context passed
            // in by the callback.
            initializeCastPlayer(chromecastYouTubePlayerContext)
        }

        override fun onChromecastDisconnected() {
            Log.d(javaClass.simpleName, "onChromecastDisconnected")
        }

        private fun initializeCastPlayer(chromecastYouTubePlayerContext: ChromecastYouTubePlayerContext) {
            chromecastYouTubePlayerContext.initialize(
                object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {

                        // With no YouTube id in the arguments the cast player is readied but
                        // nothing is loaded.
                        args.idVideoYoutube?.let { idVideoYoutube ->
                            youTubePlayer.loadVideo(
                                videoId = idVideoYoutube,
                                startSeconds = 0f
                            )
                        }
                    }
                }
            )
        }
    }

}
