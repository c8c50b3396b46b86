/*
 * Shows one video with its details, comments and related videos, and plays it on a local ExoPlayer
 * or on a Google Cast receiver. onCreate reads the Video from the intent and subscribes the
 * LiveData observers. onStart builds both players, picks one with setCurrentPlayer and calls
 * onLoadView, which binds the views and asks the view model for the breadcrumb data.
 * migasVideoObserver hands that to loadMigasVideo, which requests the playback data or extracts a
 * YouTube stream; either way the URL ends in loadUrlVideo and addMediaItem. The fields player,
 * video, usuario and videoPosition are shared across these steps, and onStop releases both players
 * so the next onStart can rebuild them.
 */
package com.velvenex.module.videoFullScreen

import android.app.PictureInPictureParams
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.images.WebImage
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.velvenex.R
import com.velvenex.databinding.ActivityVideoFullscreenBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.RestBaseObject
import com.velvenex.entities.isquad.Canal
import com.velvenex.entities.isquad.Comentario
import com.velvenex.entities.isquad.ComentariosResponse
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.DetallesResponse
import com.velvenex.entities.isquad.LikeResponse
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.Subcanal
import com.velvenex.entities.isquad.Video
import com.velvenex.entities.isquad.VideoPremium
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.toSlug
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.module.principal.recyclerview.adapter.VideoAdapter
import com.velvenex.module.video.recyclerview.adapter.ComentariosBronceAdapter
import com.velvenex.module.video.recyclerview.adapter.ComentariosOroAdapter
import com.velvenex.tooolsdialog.DialogHelper
import com.velvenex.tvstyling.views.AddComentarioView
import com.velvenex.tvstyling.views.DestacadoView
import com.velvenex.tvstyling.views.ListVideoView
import com.yash.youtube_extractor.Extractor
import com.yash.youtube_extractor.exceptions.ExtractionException
import com.yash.youtube_extractor.models.VideoDetails

/**
 * Implements SessionAvailabilityListener so the CastPlayer built in onStart can report when a cast
 * session goes away; onCastSessionUnavailable then moves playback back to the local player.
 */
class VideoFullscreenActivity : AppCompatActivity(),
    SessionAvailabilityListener {

    private lateinit var binding: ActivityVideoFullscreenBinding
    /**
     * Log tag used by the YouTube extraction error callback and by every cast session callback.
     */
    val TAG = "VideoFullScreenViewModel"
    /**
     * Resolved lazily through ViewModelProvider, so it is scoped to this activity and outlives
     * configuration changes; initViewModels touches it first.
     */
    internal val viewModel: VideoFullScreenViewModel by lazy {
        ViewModelProvider(this).get(VideoFullScreenViewModel::class.java)
    }
    /**
     * Local player, built again in every onStart and released in every onStop, so it is only
     * usable between those two calls.
     */
    var simplePlayer: ExoPlayer? = null
    lateinit var castContext: CastContext
    private var castSessionManager: SessionManager? = null
    /**
     * Playback position in milliseconds. It is set from the server in loadVideo, from the local
     * player in enterPIPMode and loadVideoCast, and from the receiver in onSessionEnding.
     * loadNewVideo resets it to 0, and onLoadView, addMediaItem and onCastSessionUnavailable seek
     * to it.
     */
    private var videoPosition = 0L
    /**
     * True while the cast controls replace the local player view; the scroll listener in
     * onLoadView does nothing while it is set.
     */
    private var isVideoRemote = false
    private var migas: DetallesResponse? = null
    /**
     * True while the floating mini player is showing because the page was scrolled past the main
     * player.
     */
    private var isVideoFlotante = false
    /**
     * Set once the floating player is closed by its close button; the shown code never clears it,
     * so the floating player stays off for this activity instance.
     */
    private var isVideoFlotanteClose = false
    /**
     * Toggle state for enterFullScreenVideo: false means the player sits in playerView, true means
     * it sits in the rotated playerViewFull.
     */
    private var fullscreen = false
    /**
     * The fullscreen icon inside the controller of each of the three player views; all three
     * toggle enterFullScreenVideo.
     */
    private var fullscreenButton: ImageView? = null
    private var fullscreenButtonClose: ImageView? = null
    private var fullscreenButtonFloting: ImageView? = null
    /**
     * Records whether the last attempt to enter picture-in-picture actually left the activity in
     * that mode; written only by checkPIPPermission.
     */
    var isPIPModeeEnabled = true
    private var mediaSessionConnector: MediaSessionConnector? = null
    /**
     * Direction of playerViewFull: true means it is rotated 90 degrees, false means 270.
     */
    private var isFullScreenRight = true
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Speed buttons and labels inside the controllers of playerView and playerViewFull, kept so
     * changeSpeedVideo can update both labels together.
     */
    private var speedButton: FrameLayout? = null
    private var speedButtonFull: FrameLayout? = null
    private var speedTextView: TextView? = null
    private var speedTextViewFull: TextView? = null
    private var rotateButton: FrameLayout? = null
    /**
     * Last URL handed to loadUrlVideo. loadVideoCast sends it to the receiver as the content id,
     * so casting needs a URL loaded first.
     */
    var urlReproduccion = ""

    internal lateinit var video: Video
    /**
     * The player attached to the views and to the media session. Only setCurrentPlayer assigns it,
     * and only in its ExoPlayer branch.
     */
    var player: Player? = null
    /**
     * Mirror of the picture-in-picture state, updated in onPictureInPictureModeChanged and sent to
     * the server as "1" or "0" by loadMigasVideo.
     */
    var isInPipMode = false
    /**
     * Comment lists filled by loadComentarios: comentariosBronce holds children of the free parent
     * comment, and comentariosOro holds every other comment.
     */
    private var comentariosOro: List<Comentario>? = null
    private var comentariosBronce: List<Comentario>? = null
    /**
     * A single lazily built instance, so the object removed in onPause is the same one added in
     * onResume.
     */
    private val sessionManagerListener: SessionManagerListener<Session> by lazy {
        SessionManagerListenerImpl()
    }
    private var adapterOro: ComentariosOroAdapter? = null
    private var adapterBronce: ComentariosBronceAdapter? = null
    /**
     * Null until a comment card is tapped; after that, true means the free tab is selected and
     * false means the premium tab. The refresh in loadComentarios and the action button both read
     * it.
     */
    private var isBronce: Boolean? = null
    /**
     * The comment form currently on screen. The add-comment observer and the form's cancel action
     * remove exactly this view.
     */
    internal var addComentarioView: AddComentarioView? = null
    /**
     * User parsed from preferences on every onLoadView; every request in this activity needs its
     * token.
     */
    internal var usuario: LoginResponse? = null
    var castPlayer: CastPlayer? = null
    /**
     * The intent must carry a Video under ARG_VIDEO, because the cast has no fallback. The
     * observers are subscribed before any request, so no response is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoFullscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake while this window is shown, so playback is not cut off by the
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initViewModels()
        video = intent.getSerializableExtra(ARG_VIDEO) as Video
        // The cast session manager is taken here because onResume and onPause add and remove the
        // listener on it and expect it to be set.
        castContext = CastContext.getSharedInstance(this)
        castSessionManager = castContext.sessionManager
        CastButtonFactory.setUpMediaRouteButton(applicationContext, binding.mediaRouteButton)
        //Analytics event
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Logs a select_content analytics event with the video id and title, once per creation of
        // the activity.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, video.idVideo)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, video.tituloVideo)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    /**
     * The observers are tied to this activity's lifecycle, so responses are delivered only while
     * it is at least started and are dropped after destroy.
     */
    private fun initViewModels() {
        viewModel.datosVideoLiveData.observe(this, datosVideoObserver)
        viewModel.migasVideoLiveData.observe(this, migasVideoObserver)
        viewModel.likeVideoLiveData.observe(this, likeVideoObserver)
        viewModel.addComentarioLiveData.observe(this, addComentarioObserver)
        viewModel.comentariosLiveData.observe(this, comentariosObserver)
        viewModel.deleteComentarioLiveData.observe(this, deleteComentarioObserver)
        viewModel.minutosVistosLiveData.observe(this, minutosVistosObserver)
    }

    override fun onStart() {
        super.onStart()
        // A new local player and cast player are built on each start, and onStop releases
        // both. The guard skips this when the activity is already finishing.
        if (!isFinishing) {
            // The app name is passed as the user agent for the HTTP data source.
            val dataSourceFactory: DefaultDataSourceFactory = DefaultDataSourceFactory(
                binding.root.context,
                getString(R.string.app_name)
            )
            // The main PlayerView is given to the media source factory as the ad view provider, so
            // ad overlays render in it.
            val mediaSourceFactory: MediaSourceFactory =
                DefaultMediaSourceFactory(dataSourceFactory)
                    .setAdViewProvider(binding.playerView)
            simplePlayer = ExoPlayer.Builder(binding.root.context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
            // The cast player is built from the shared CastContext and reports availability back
            // to this activity.
            castPlayer = CastPlayer(
                castContext
            )
            castPlayer!!.setSessionAvailabilityListener(this)
            binding.castControlView.player = castPlayer
            // Starting while a cast session is already available shows the cast controls;
            // otherwise the new local player becomes the current one. setCurrentPlayer changes
            // player only for the local player.
            setCurrentPlayer(if (castPlayer!!.isCastSessionAvailable) castPlayer else simplePlayer)
            // Runs after the player is chosen, because onLoadView attaches player to the views and
            // to the media session.
            onLoadView()
        }
    }

    /**
     * In picture-in-picture only the video should be visible, so the details are hidden. The cast
     * listener stays removed until onResume, so session callbacks that fire while paused are not
     * received here.
     */
    override fun onPause() {
        if (isInPictureInPictureMode) {
            binding.migasConstraintLayout.visibility = View.GONE
            binding.elementsConstraintLayout.visibility = View.GONE
        }
        castSessionManager!!.removeSessionManagerListener(sessionManagerListener)
        super.onPause()
    }

    /**
     * Another screen can set RestConstants.videoSelected. When it names a different video than the
     * one shown, that video is loaded into this activity instead of starting a new one.
     */
    override fun onResume() {
        super.onResume()
        val video = RestConstants.videoSelected
        if (video != null) {
            if (video.idVideo != this.video.idVideo) {
                loadNewVideo(video)
            }
        }
        // The playback controller is offered only outside picture-in-picture, since the small
        // window has no room for it.
        binding.playerView.useController = !isInPictureInPictureMode
        if (!isInPictureInPictureMode) {
            binding.migasConstraintLayout.visibility = View.VISIBLE
            binding.elementsConstraintLayout.visibility = View.VISIBLE
        } else {
            binding.migasConstraintLayout.visibility = View.GONE
            binding.elementsConstraintLayout.visibility = View.GONE
            // inPitMode is true while in picture-in-picture. onStop and onDestroy
            // clear it.
            RestConstants.inPitMode = true
        }
        // Paired with the removal in onPause, so the listener is registered only while the
        // activity is resumed.
        castSessionManager!!.addSessionManagerListener(sessionManagerListener)
    }

    /**
     * addMinutoVideo runs before the players are released because it reads the current position
     * from player.
     */
    override fun onStop() {
        super.onStop()
        addMinutoVideo()
        // The view is detached first so it does not keep a released player. onStart builds both
        // players again, so both are released, the local one even while casting.
        binding.playerView.player = null
        simplePlayer?.release()
        castPlayer?.release()
        RestConstants.inPitMode = false
    }

    /**
     * Clears the floating flag in case the activity is destroyed without passing through onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        RestConstants.inPitMode = false
    }

    /**
     * Back enters picture-in-picture. enterPIPMode and checkPIPPermission fall back to the default
     * back action when that mode is unavailable or refused.
     */
    override fun onBackPressed() {
        // Avoid super.onBackPressed() call here
        enterPIPMode()
    }

    /**
     * Called by the system whenever the activity enters or leaves picture-in-picture.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        isInPipMode = isInPictureInPictureMode
        // A paused activity in picture-in-picture gets no onResume, so the floating state is
        // published here too.
        RestConstants.inPitMode = isInPictureInPictureMode
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
    }

    /**
     * Leaving the app, for example with the home button, also moves the video into
     * picture-in-picture.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPIPMode()
    }

    /**
     * Binds every view for the current video and starts the breadcrumb request. It runs on each
     * onStart, on loadNewVideo and on the retry button, so listeners and the media session are
     * built again each time.
     */
    private fun onLoadView() {
        val itemVideo = video
        val gson = Gson()
        val prefs = getPrefs(this)
        val datosUsuarioStr = prefs.getString("datosUsuario", null)
        // The user is stored as JSON under "datosUsuario". With no stored value Gson returns null,
        // and then no request is made and the video never loads.
        usuario = gson.fromJson(datosUsuarioStr, LoginResponse::class.java)
        if (usuario != null) {
            if (usuario!!.token != null) {
                if (itemVideo.idVideo != null) {
                    // The loading dialog is skipped in picture-in-picture, where it would cover
                    // the tiny window.
                    if (!isInPictureInPictureMode) {
                        DialogHelper.getInstance().showLoadingAlert(
                            this@VideoFullscreenActivity, null, true
                        )
                    }
                    // The response arrives in migasVideoObserver, which calls loadMigasVideo and
                    // starts the chain that gets the playable URL.
                    viewModel.migasVideo(usuario!!.token!!, itemVideo.idVideo!!)
                }
            }
        }
        //Titulo
        binding.tituloTextView.text = itemVideo.tituloVideo

        //Entradilla
        binding.entradillaTextView.text =
            Html.fromHtml(itemVideo.entradillaVideo, Html.FROM_HTML_MODE_LEGACY)

        //Descripcion
        binding.descripcionEditText.setText(
            Html.fromHtml(itemVideo.descripcionVideo, Html.FROM_HTML_MODE_LEGACY))


        binding.fechaTextView.text = video.fechaFormateada()
        // The player area takes 30% of the screen height; on a 2000 px tall screen that is 600 px.
        binding.videoConstraintLayout.layoutParams.height =
            (ConstantsHelper.getHeightScreen(binding.root.context) * 0.30).toInt()

        // Once the page is scrolled past the same 30% height (600 px in that example), the player
        // moves to the floating view, and scrolling back above it returns the player. Each view is
        // cleared before another one gets the player, so only one PlayerView renders it at a time.
        binding.videoScrollView.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!isVideoFlotanteClose && !isVideoRemote) {
                if (scrollY > (ConstantsHelper.getHeightScreen(binding.root.context) * 0.30).toInt()) {
                    if (!isVideoFlotante) {
                        binding.videoScrollConstraintLayout.visibility = View.VISIBLE
                        isVideoFlotante = true
                        binding.playerViewPip.player = null
                        binding.playerView.player = null
                        binding.playerViewFull.player = null
                        binding.playerViewFloting.player = player
                    }
                } else {
                    if (isVideoFlotante) {
                        binding.playerViewFloting.player = null
                        binding.playerViewPip.player = null
                        binding.playerViewFull.player = null
                        binding.playerView.player = player
                        binding.videoScrollConstraintLayout.visibility = View.GONE
                        isVideoFlotante = false
                    }
                }
            }
        }

        //Like
        binding.likeTextView.text = "-"
        // This listener uses the itemVideo captured here. Once loadVideo runs, it replaces this
        // listener with one that reads this.video when clicked.
        binding.likeImageView.setOnClickListener(View.OnClickListener { view: View? ->
            if (usuario != null) {
                if (usuario!!.token != null) {
                    if (itemVideo.idVideo != null) {
                        viewModel.likeVideo(usuario!!.token!!, itemVideo.idVideo!!)
                    }
                }
            }
        })

        //Compartir
        binding.shareImageView.setOnClickListener(View.OnClickListener { view: View? ->
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT, getString(
                    R.string.url_share_video, itemVideo.idVideo,
                    if (itemVideo.tituloVideo != null) itemVideo.tituloVideo!!.toSlug() else null
                )
            )
            shareIntent.type = "text/plain"
            startActivity(Intent.createChooser(shareIntent, null))
        })

        //Visitas
        binding.visitasTextView.text = getString(R.string.visitas, "-")


        //Player
        // The session of an earlier run is released before a new one replaces it.
        mediaSession?.release()
        mediaSession = MediaSessionCompat(
            binding.root.context,
            getString(R.string.app_name)
        )

        // Create the MediaSessionConnector
        mediaSessionConnector = MediaSessionConnector(mediaSession!!)
        mediaSessionConnector!!.setPlayer(player)
        mediaSession!!.isActive = true

        // Activity-level findViewById returns the first exo_fullscreen_icon in the layout, so only
        // that one icon gets this drawable.
        Glide.with(binding.root.context).load(R.drawable.ic_fullscreen_open)
            .into(
                findViewById<View>(R.id.exo_fullscreen_icon) as ImageView
            )
        // The same controller layout appears in several player views, so each icon is looked up
        // inside its own view to get a separate instance.
        fullscreenButton = binding.playerView.findViewById(R.id.exo_fullscreen_icon)
        fullscreenButtonClose = binding.playerViewFull.findViewById(R.id.exo_fullscreen_icon)
        fullscreenButtonFloting = binding.playerViewFloting.findViewById(R.id.exo_fullscreen_icon)
        fullscreenButton?.setOnClickListener { view: View? -> enterFullScreenVideo() }
        fullscreenButtonClose?.setOnClickListener { view: View? -> enterFullScreenVideo() }
        fullscreenButtonFloting?.setOnClickListener { view: View? -> enterFullScreenVideo() }
        // Hides the first rotate button in the layout. The one inside playerViewFull is shown
        // again only while in fullscreen, by enterFullScreenVideo.
        findViewById<FrameLayout>(R.id.exo_rotate_button).visibility = View.GONE
        rotateButton = binding.playerViewFull.findViewById(R.id.exo_rotate_button)
        rotateButton?.setOnClickListener { view: View? -> rotateFullScreen() }
        speedButton = binding.playerView.findViewById(R.id.exo_playback_speed)
        speedButtonFull = binding.playerViewFull.findViewById(R.id.exo_playback_speed)
        speedTextView = binding.playerView.findViewById(R.id.exo_text_speed)
        speedTextViewFull = binding.playerViewFull.findViewById(R.id.exo_text_speed)
        speedButton?.setOnClickListener { view: View? -> changeSpeedVideo() }
        speedButtonFull?.setOnClickListener { view: View? -> changeSpeedVideo() }
        // A new ConstraintSet pins playerViewFull to all four edges of the parent, so the rotated
        // view stays centred.
        val set = ConstraintSet()
        set.connect(binding.playerViewFull.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(binding.playerViewFull.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.connect(binding.playerViewFull.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(binding.playerViewFull.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.applyTo(binding.generalConstraintLayout)
        // Width and height are swapped against the screen, so the view fills the portrait screen
        // after a 90 degree turn. On a 1080×2340 screen the view is 2340 wide and 1080 high, which
        // becomes 1080×2340 once rotated.
        binding.playerViewFull.rotation = 90f
        binding.playerViewFull.layoutParams.height =
            ConstantsHelper.getWidhtScreen(binding.root.context)
        binding.playerViewFull.layoutParams.width =
            ConstantsHelper.getHeightScreen(binding.root.context)
        binding.playerViewFull.visibility = View.GONE
        // Closing the floating player returns the video to the main view and sets
        // isVideoFlotanteClose, which turns the scroll handling off.
        binding.closeVideoImageView.setOnClickListener { view: View? ->
            binding.videoScrollConstraintLayout.visibility = View.GONE
            isVideoFlotante = false
            isVideoFlotanteClose = true
            binding.playerView.player = player
        }
        // Reload asks the server again, and comentariosObserver refreshes whichever tab is
        // selected.
        binding.reloadComentariosImageView.setOnClickListener(View.OnClickListener { view: View? ->
            if (usuario != null) {
                if (usuario!!.token != null) {
                    if (itemVideo.idVideo != null) {
                        if (!isInPictureInPictureMode) {
                            DialogHelper.getInstance().showLoadingAlert(
                                this@VideoFullscreenActivity, null, true
                            )
                        }
                        viewModel.comentarios(usuario!!.token!!, itemVideo.idVideo!!)
                    }
                }
            }
        })
        val layoutManager = LinearLayoutManager(binding.root.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.comentarioRecyclerView.layoutManager = layoutManager
        // The list reports a fixed size, so changes to the adapter's contents do not resize the
        // RecyclerView.
        binding.comentarioRecyclerView.setHasFixedSize(true)

        // When this runs in picture-in-picture, for example after onResume loads a new video, the
        // video goes to the dedicated PiP view.
        if (isInPictureInPictureMode) {
            binding.playerViewPip.player = player
            binding.playerViewPip.visibility = View.VISIBLE
        } else {
            binding.playerView.player = player
            binding.playerViewPip.visibility = View.GONE
        }
        // The seek waits 500 ms, presumably to let media get set first. addMediaItem also starts
        // at videoPosition, so with 90000 both put playback at 1:30.
        if (videoPosition > 0) {
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                player?.seekTo(
                    videoPosition
                )
            }, 500)
        }
    }


    /**
     * On success the loading dialog is dismissed even in picture-in-picture, since dismissing it
     * is harmless there.
     */
    private val datosVideoObserver =
        Observer { response: Resource<DatosVideosResponse> ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(
                        this@VideoFullscreenActivity, null, false
                    )
                    if (response.data != null) {
                        loadVideo(response.data!!)
                    }
                }
                Resource.Status.ERROR -> {
                    if (!isInPictureInPictureMode) {
                        DialogHelper.getInstance().showLoadingAlert(
                            this@VideoFullscreenActivity, null, false
                        )
                    }
                }
                else -> {}
            }
        }

    /**
     * On error the user can retry, which reruns the whole onLoadView, or cancel, which goes
     * through onBackPressed and so enters picture-in-picture.
     */
    private val migasVideoObserver =
        Observer { response: Resource<DetallesResponse> ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(
                        this@VideoFullscreenActivity, null, false
                    )
                    if (response.data != null) {
                        loadMigasVideo(response.data!!)
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(
                        this@VideoFullscreenActivity, null, false
                    )
                    if (!isInPictureInPictureMode) {
                        DialogHelper.getInstance().showTwoButtonsAlert(
                            this@VideoFullscreenActivity,
                            getString(R.string.error_titulo_generico),
                            getString(R.string.error_datos_video),
                            R.drawable.logosportcyl,
                            getString(R.string.reintentar),
                            {
                                onLoadView()
                            },
                            getString(R.string.cancel),
                            {
                                onBackPressed()
                            })
                    }
                }
                else -> {}
            }
        }

    /**
     * The tint follows the response: "1" is green and null is white. Any other value leaves the
     * icon's current tint as it is.
     */
    private val likeVideoObserver = Observer { resource: Resource<LikeResponse> ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(
                    this@VideoFullscreenActivity,
                    null,
                    false
                )
                if (resource.data != null) {
                    val model = resource.data
                    if (model!!.likes != null) {
                        findViewById<TextView>(R.id.likeTextView).text = model.likes
                    } else {
                        findViewById<TextView>(R.id.likeTextView).text = "-"
                    }
                    if (model.liked == "1") {
                        findViewById<ImageView>(R.id.likeImageView)
                            .setColorFilter(Color.GREEN)
                        DrawableCompat.setTint(
                            (findViewById<View>(R.id.likeImageView) as ImageView).drawable,
                            Color.GREEN
                        )
                    } else if (model.liked == null) {
                        findViewById<ImageView>(R.id.likeImageView)
                            .setColorFilter(Color.WHITE)
                        DrawableCompat.setTint(
                            (findViewById<View>(R.id.likeImageView) as ImageView).drawable,
                            Color.WHITE
                        )
                    }
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(
                    this@VideoFullscreenActivity,
                    null,
                    false
                )
            }
            else -> {}
        }
    }

    /**
     * isLoad is true, so after the lists update, the tab the user had selected is shown again with
     * the new data.
     */
    private val comentariosObserver = Observer { resource: Resource<ComentariosResponse> ->
        when (resource.status) {
            Resource.Status.LOADING -> DialogHelper.getInstance()
                .showLoadingAlert(this@VideoFullscreenActivity, null, true)
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(
                    this@VideoFullscreenActivity,
                    null,
                    false
                )
                if (resource.data != null) {
                    val model = resource.data
                    loadComentarios(model!!.comentarios, model.idComentarioPadreFree, true)
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(
                    this@VideoFullscreenActivity,
                    null,
                    false
                )
                if (!isInPictureInPictureMode) {
                    DialogHelper.getInstance().showTwoButtonsAlert(this@VideoFullscreenActivity,
                        getString(R.string.error_titulo_generico),
                        getString(R.string.error_mobile_comentario),
                        R.drawable.logosportcyl,
                        getString(R.string.reintentar),
                        {
                            // The retry sends the same request as the reload button, using the
                            // current video's id.
                            if (!isInPictureInPictureMode) {
                                DialogHelper.getInstance().showLoadingAlert(
                                    this@VideoFullscreenActivity,
                                    null,
                                    true
                                )
                            }
                            if (usuario != null)
                                viewModel.comentarios(usuario!!.token!!, video.idVideo!!)
                        },
                        getString(R.string.cancel),
                        {
                        })
                }
            }
            else -> {}
        }
    }

    /**
     * The form is removed on both success and error, so a failed post closes it too and the text
     * typed into it is lost.
     */
    private val addComentarioObserver = Observer { resource: Resource<ComentariosResponse> ->
        when (resource.status) {
            Resource.Status.LOADING -> DialogHelper.getInstance()
                .showLoadingAlert(this@VideoFullscreenActivity, null, true)
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(
                    this@VideoFullscreenActivity,
                    null,
                    false
                )
                binding.generalConstraintLayout.removeView(addComentarioView)
                if (resource.data != null) {
                    val model = resource.data
                    loadComentarios(model!!.comentarios, model.idComentarioPadreFree, true)
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(
                    this@VideoFullscreenActivity,
                    null,
                    false
                )
                binding.generalConstraintLayout.removeView(addComentarioView)
                DialogHelper.getInstance().showOKAlert(
                    this@VideoFullscreenActivity,
                    getString(R.string.error_titulo_generico),
                    getString(R.string.error_mobile_add_comentario),
                    R.drawable.logosportcyl,
                    { })
            }
            else -> {}
        }
    }

    /**
     * The server's error text is shown when the resource carries an exception with a message;
     * otherwise a generic delete error is shown.
     */
    private val deleteComentarioObserver =
        Observer { resource: Resource<ComentariosResponse> ->
            when (resource.status) {
                Resource.Status.LOADING -> DialogHelper.getInstance().showLoadingAlert(
                    this@VideoFullscreenActivity, null, true
                )
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(
                        this@VideoFullscreenActivity, null, false
                    )
                    if (resource.data != null) {
                        val model = resource.data!!
                        loadComentarios(model.comentarios, model.idComentarioPadreFree, true)
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(
                        this@VideoFullscreenActivity, null, false
                    )
                    val mensaje = if (resource.exception != null) resource.exception!!
                        .message() else null
                    if (mensaje != null) {
                        DialogHelper.getInstance().showOKAlert(
                            this@VideoFullscreenActivity,
                            getString(R.string.error_comentario),
                            mensaje,
                            R.drawable.logosportcyl,
                            {})
                    } else {
                        DialogHelper.getInstance().showOKAlert(
                            this@VideoFullscreenActivity,
                            getString(R.string.error_titulo_generico),
                            getString(R.string.error_mobile_delete_comentario),
                            R.drawable.logosportcyl,
                            {})
                    }
                }
                else -> {}
            }
        }

    /**
     * Reports of viewed position are observed, but every status is ignored.
     */
    private val minutosVistosObserver =
        Observer { resource: Resource<RestBaseObject> ->
            when (resource.status) {
                Resource.Status.LOADING -> {}
                Resource.Status.SUCCESS -> {}
                Resource.Status.ERROR -> {}
                else -> {}
            }
        }

    /**
     * Moves the single player between playerView and the rotated playerViewFull, clearing the
     * other views first. The scroll view is hidden so only the fullscreen view is visible.
     */
    private fun enterFullScreenVideo() {
        if (!fullscreen) {
            // Like onLoadView, this loads the icon into the first exo_fullscreen_icon in the
            // layout only.
            Glide.with(binding.root.context).load(R.drawable.ic_fullscreen_close)
                .into(
                    findViewById<View>(R.id.exo_fullscreen_icon) as ImageView
                )
            binding.playerViewPip.player = null
            binding.playerView.player = null
            binding.playerViewFloting.player = null
            binding.playerViewFull.player = player
            binding.videoScrollView.visibility = View.GONE
            binding.playerViewFull.visibility = View.VISIBLE
            rotateButton?.visibility = View.VISIBLE
            fullscreen = true
        } else {
            Glide.with(binding.root.context).load(R.drawable.ic_fullscreen_open)
                .into(
                    findViewById<View>(R.id.exo_fullscreen_icon) as ImageView
                )
            binding.playerViewFull.player = null
            binding.playerViewPip.player = null
            binding.playerViewFloting.player = null
            binding.playerView.player = player
            binding.videoScrollView.visibility = View.VISIBLE
            binding.playerViewFull.visibility = View.GONE
            rotateButton?.visibility = View.GONE
            fullscreen = false
        }
    }

    /**
     * Cycles the speed 1 → 1.5 → 2 → 3 → 5 → 1 and shows the new value in every speed label.
     * Speeds are compared exactly, so a speed outside these five values leaves playback unchanged.
     */
    private fun changeSpeedVideo() {
        if (player != null) {
            val speed = player!!.playbackParameters.speed
            if (speed == 1.0f) {
                val speedText = findViewById<TextView>(R.id.exo_text_speed)
                speedText?.text = SPEED_MEDIUM
                speedTextView?.text = SPEED_MEDIUM
                speedTextViewFull?.text = SPEED_MEDIUM
                player!!.setPlaybackSpeed(1.5f)
            } else if (speed == 1.5f) {
                val speedText = findViewById<TextView>(R.id.exo_text_speed)
                speedText?.text = SPEED_HIGH
                speedTextView?.text = SPEED_HIGH
                speedTextViewFull?.text = SPEED_HIGH
                player!!.setPlaybackSpeed(2.0f)
            } else if (speed == 2.0f) {
                val speedText = findViewById<TextView>(R.id.exo_text_speed)
                speedText?.text = SPEED_MORE_HIGH
                speedTextView?.text = SPEED_MORE_HIGH
                speedTextViewFull?.text = SPEED_MORE_HIGH
                player!!.setPlaybackSpeed(3.0f)
            } else if (speed == 3.0f) {
                val speedText = findViewById<TextView>(R.id.exo_text_speed)
                speedText?.text = SPEED_EXTREEM
                speedTextView?.text = SPEED_EXTREEM
                speedTextViewFull?.text = SPEED_EXTREEM
                player!!.setPlaybackSpeed(5.0f)
            } else if (speed == 5.0f) {
                val speedText = findViewById<TextView>(R.id.exo_text_speed)
                speedText?.text = SPEED_NORMAL
                speedTextView?.text = SPEED_NORMAL
                speedTextViewFull?.text = SPEED_NORMAL
                player!!.setPlaybackSpeed(1.0f)
            }
        }
    }

    /**
     * Flips the fullscreen view between 90 and 270 degrees, so a landscape picture can be turned
     * either way.
     */
    private fun rotateFullScreen() {
        if (isFullScreenRight) {
            binding.playerViewFull.rotation = 270f
        } else {
            binding.playerViewFull.rotation = 90f
        }
        isFullScreenRight = !isFullScreenRight
    }


    /**
     * Fills in visits and likes from the playback data and stores the resume position. A visit
     * count of "1" uses the singular string, so "1" gives visita and "25" gives visitas.
     */
    private fun loadVideo(video:  DatosVideosResponse) {

        if (video.visitas != null) {
            if (video.visitas == "1") {
                findViewById<TextView>(R.id.visitasTextView).text =
                    getString(R.string.visita, video.visitas)
            } else {
                findViewById<TextView>(R.id.visitasTextView).text =
                    getString(R.string.visitas, video.visitas)
            }
        } else {
            findViewById<TextView>(R.id.visitasTextView).text = getString(R.string.visitas, "-")
        }
        if (video.likes != null) {
            findViewById<TextView>(R.id.likeTextView).text = video.likes
        } else {
            findViewById<TextView>(R.id.likeTextView).text = "-"
        }
        if (video.liked == "1") {
            findViewById<ImageView>(R.id.likeImageView).setColorFilter(Color.GREEN)
            DrawableCompat.setTint(
                (findViewById<View>(R.id.likeImageView) as ImageView).drawable,
                Color.GREEN
            )
        } else if (video.liked == null) {
            findViewById<ImageView>(R.id.likeImageView).setColorFilter(Color.WHITE)
            DrawableCompat.setTint(
                (findViewById<View>(R.id.likeImageView) as ImageView).drawable,
                Color.WHITE
            )
        }
        // Replaces the like listener set in onLoadView. This one reads this.video when clicked, so
        // it follows videos loaded later through loadNewVideo.
        findViewById<ImageView>(R.id.likeImageView).setOnClickListener(View.OnClickListener { view: View? ->
            if (usuario != null) {
                if (usuario!!.token != null) {
                    if (this.video.idVideo != null) {
                        viewModel.likeVideo(usuario!!.token!!, this.video.idVideo!!)
                    }
                }
            }
        })
        // The server's saved position becomes the start point that addMediaItem uses next.
        if (video.milisegundos != null) {
            videoPosition = video.milisegundos!!.toLong()
        }
        // Videos with a YouTube id are started from the extraction in loadMigasVideo instead, so
        // this path loads only direct URLs.
        if (this.video.idVideoYoutube.isNullOrEmpty() && video.urlVideo != null) {
            loadUrlVideo(video.urlVideo!!)
        }
    }

    /**
     * Reports the position only when there is a user token, a video id and a local player past
     * zero. The value is milliseconds as a decimal string, for example "90000".
     */
    private fun addMinutoVideo() {
        if (usuario != null) {
            if (usuario!!.token != null) {
                if (video.idVideo != null) {
                    if (player != null) {
                        if (player!!.currentPosition > 0) {
                            viewModel.minutosVistos(
                                usuario!!.token!!,
                                video.idVideo!!,
                                player!!.currentPosition.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The URL is kept in urlReproduccion first, so a later cast session can send the same stream
     * to the receiver.
     */
    fun loadUrlVideo(url: String) {
        Log.e("Llama loadUrlVideo", "idVideoUrl: " + video.idVideo)
        urlReproduccion = url
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(urlReproduccion))
            .setMimeType(getMimeType(this, Uri.parse(urlReproduccion)))
            .build()
        addMediaItem(mediaItem)
    }

    /**
     * Nothing is loaded locally while a cast session is available. Otherwise the item starts at
     * videoPosition, is prepared, and plays as soon as it is ready.
     */
    private fun addMediaItem(mediaItem: MediaItem) {
        if (!castPlayer!!.isCastSessionAvailable){
            Log.e("mediaItem", " " + mediaItem.mediaId)
            player?.setMediaItem(mediaItem, videoPosition)
            player?.prepare()

            player?.playWhenReady = true
        }
    }

    /**
     * Fills the breadcrumbs from the initial data, then either requests the playable video or
     * shows the premium dialog, and finally rebuilds the comments and related sections. The
     * premium dialog does not stop the rest of this method.
     */
    private fun loadMigasVideo(migas: DetallesResponse) {
        this.migas = migas
        val datosIniciales = RestConstants.datosIniciales
        var canal: Canal? = null
        var subcanal: Subcanal? = null
        if (datosIniciales != null) {
            canal = datosIniciales.canalByIdSubcanal(migas.idSubcanal)
        }
        if (canal != null) {
            if (canal.nombreCanal != null) {
                binding.miga1TextView.text = canal.nombreCanal
            }
        }
        if (datosIniciales != null) {
            subcanal = datosIniciales.subcanalById(migas.idSubcanal)
        }
        if (subcanal != null) {
            if (subcanal.nombreSubCanal != null) {
                binding.miga2TextView.text = getString(R.string.miga2, subcanal.nombreSubCanal)
            }
        }
        // A direct video needs its manager id for the request. A YouTube video sends null instead
        // and gets its stream through extraction, while the request still returns visits, likes
        // and the saved position.
        if (!migas.isPremium()) {
            if (video.idVideoYoutube.isNullOrEmpty()) {
                if (video.idGestor != null) {
                    if (usuario != null && usuario!!.token != null) {
                        if (video.idVideo != null) {
                            viewModel.datosVideo(
                                usuario!!.token!!,
                                video.idVideo!!,
                                video.idGestor!!,
                                if (isInPipMode) "1" else "0"
                            )
                        }
                    }
                }
            } else {
                if (usuario != null && usuario!!.token != null) {
                    if (video.idVideo != null) {
                        viewModel.datosVideo(
                            usuario!!.token!!,
                            video.idVideo!!, null, if (isInPipMode) "1" else "0"
                        )
                    }
                }
                getYoutubeDownloadUrl(video.getUrlYoutube(), video.idVideoYoutube!!)
            }
        } else {
            //VIDEO PREMIUM: MOSTRAR DIALOGO
            val label: String
            // The dialog text names what is premium: the channel, the section within its channel,
            // or the single video for any other reason.
            when (migas.premiumReason()) {
                VideoPremium.canalPremium -> label = resources.getString(
                    R.string.canal_premium,
                    canal?.nombreCanal
                )
                VideoPremium.seccionPremium -> label = resources.getString(
                    R.string.seccion_premium,
                    subcanal?.nombreSubCanal,
                    canal?.nombreCanal
                )
                else -> {
                    label = getString(R.string.video_premium)
                }
            }
            // Both buttons end with onBackPressed, which enters picture-in-picture; the subscribe
            // button first opens the subscription page in a browser.
            DialogHelper.getInstance().showTwoButtonsAlert(
                this@VideoFullscreenActivity,
                resources.getString(R.string.mejorar_suscripcion),
                label,
                null,
                resources.getString(R.string.premium_suscribir),
                {
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://suscripcion.example"))
                    startActivity(browserIntent)
                    onBackPressed()
                },
                resources.getString(R.string.cerrar),
                {
                    onBackPressed()
                }
            )
        }
        // Related sections are cleared and added in this order: latest in section, featured in
        // section, the first featured video, latest in channel, featured in channel. isLoad is
        // false here, so no comment tab is selected automatically.
        binding.videosRelacionadosLinealLayout.removeAllViews()
        loadComentarios(migas.comentarios, migas.idComentarioPadreFree, false)
        if (migas.ultimosVideosSeccion != null) {
            loadRelacionados(
                getString(R.string.ultimos_seccion),
                migas.ultimosVideosSeccion!!
            )
        }
        if (migas.destacadosSeccion != null) {
            loadRelacionados(
                getString(R.string.destacados_seccion),
                migas.destacadosSeccion!!
            )
        }
        if (migas.destacados != null) {
            if (migas.destacados!!.isNotEmpty()) {
                // Only the first featured video is shown, at a width of 25% of the screen height;
                // a 2000 px screen gives 500 px.
                val video = migas.destacados!!.firstOrNull()
                if (video != null) {
                    val width: Int =
                        ConstantsHelper.getHeightScreen(binding.root.context) * 25 / 100
                    val destacadoView = DestacadoView(
                        binding.root.context, null
                    )
                    destacadoView.setTitulo(getString(R.string.destacados))
                    destacadoView.setStyle(DestacadoView.Style.CLEAR)
                    destacadoView.isShowTitle(false)
                    // "1" in tituloInvisible hides the title by passing an empty string.
                    if (video.tituloInvisible == "1") {
                        destacadoView.setTituloVideo("")
                    } else {
                        destacadoView.setTituloVideo(video.entradillaVideo)
                    }
                    destacadoView.setVideoImage(video.urlSlider, width)
                    TextViewCompat.setTextAppearance(
                        destacadoView.tituloTextView,
                        R.style.fontExtraBoldItalic
                    )
                    // Tapping it loads that video into this same activity through loadNewVideo.
                    destacadoView.setOnClickListener { view: View? ->
                        loadNewVideo(
                            video
                        )
                    }
                    binding.videosRelacionadosLinealLayout.addView(destacadoView)
                }
            }
        }
        if (migas.ultimosVideosCanal != null) {
            loadRelacionados(
                getString(R.string.ultimos_canal),
                migas.ultimosVideosCanal!!
            )
        }
        if (migas.destacadosCanal != null) {
            loadRelacionados(getString(R.string.destacados_canal), migas.destacadosCanal!!)
        }
    }

    /**
     * An empty list adds nothing. Each item is 15% of the screen height wide, so a 2000 px screen
     * gives 300 px, and the row height is getWidthVideo of that width plus 8 dp.
     */
    private fun loadRelacionados(titulo: String, listaVideos: List<Video>) {
        val width: Int =
            ConstantsHelper.getHeightScreen(binding.root.context) * 15 / 100
        if (listaVideos.isNotEmpty()) {
            val listVideoView = ListVideoView(
                binding.root.context, null
            )
            listVideoView.setTitulo(titulo)
            listVideoView.setAdapter(
                VideoAdapter(
                    binding.root.context, listaVideos.toMutableList(),
                    width,
                    ConstantsHelper.getWidthVideo(width) + ConstantsHelper.dpToPx(
                        binding.root.context,
                        8
                    ),
                    { video: Video ->
                        loadNewVideo(video)
                    }
                ) as RecyclerView.Adapter<RecyclerView.ViewHolder>
            )
            listVideoView.setStyle(ListVideoView.Style.CLEAR)
            listVideoView.isShowTitle(true)
            binding.videosRelacionadosLinealLayout.addView(listVideoView)
        }
    }

    /**
     * Acts only for a CastSession whose remote media client exists. It stops local playback,
     * switches to the cast controls, and loads urlReproduccion on the receiver as a buffered MP4
     * that plays on arrival.
     */
    private fun loadVideoCast(castSession: Session) {
        if (castSession is CastSession) {
            val remoteMediaClient = castSession.remoteMediaClient
            if (remoteMediaClient != null) {
                if (player != null) {
                    // The local position is saved before stopping, so onCastSessionUnavailable can
                    // resume from a known point.
                    videoPosition = player!!.currentPosition
                    player!!.stop()
                }
                binding.playerView.visibility = View.GONE
                binding.castControlView.visibility = View.VISIBLE
                isVideoRemote = true
                val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
                // Both the intro and the title must be set here, because the !! throws when either
                // is null.
                movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, video.entradillaVideo!!)
                movieMetadata.putString(MediaMetadata.KEY_TITLE, video.tituloVideo!!)
                val image = Uri.parse(video.urlSlider)
                movieMetadata.addImage(WebImage(image))
                // A stream duration of -1 marks the length as unknown, so the receiver finds it
                // out from the stream.
                val mediaInfo = MediaInfo.Builder(
                    urlReproduccion
                )
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("video/mp4")
                    .setMetadata(movieMetadata)
                    .setStreamDuration(-1)
                    .build()
                val mediaLoadRequestDataBuilder = MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(true)
                // The receiver starts at the local player's current position, in milliseconds.
                val playPosition = player!!.currentPosition
                remoteMediaClient
                    .load(mediaLoadRequestDataBuilder.setCurrentTime(playPosition).build())
            }
        }
    }

    /**
     * Splits the comments into the free list, whose idPadre equals idComentarioPadreFree, and the
     * premium list of all others. With free parent "7" and idPadre values 7, 7, 0, 12, each list
     * gets two. The card listeners are rebound on every call, so they capture the latest parent
     * id.
     */
    fun loadComentarios(comentarios: List<Comentario>?,
                        idComentarioPadreFree: String?, isLoad: Boolean) {
        if (comentarios != null) {
            comentariosBronce = comentarios.filter{ it?.idPadre == idComentarioPadreFree}
            comentariosOro = comentarios.filter{ it?.idPadre != idComentarioPadreFree}.toMutableList()
            // The counts are taken before cargarComentariosOro reshapes the premium list, so the
            // premium count is the raw number of non-free comments.
            val sizeBronce = if(comentariosBronce != null) comentariosBronce!!.size else 0
            val sizeOro = if(comentariosOro != null) comentariosOro!!.size else 0
            if (comentariosOro != null){
                comentariosOro = Comentario().cargarComentariosOro(
                    comentariosOro!!.toMutableList())
            }
            binding.comentariosOroTextView.text = getString(R.string.comentarios_valor, sizeOro.toString())
            binding.comentariosBronceTextView.text = getString(R.string.comentarios_valor, sizeBronce.toString())
        }
        // Selecting the free tab highlights it and offers a new comment. An empty list shows the
        // no-comments text instead of the card.
        binding.bronceCardView.setOnClickListener {
            isBronce = true
            binding.bronceShadowView.visibility = View.VISIBLE
            binding.oroShadowView.visibility = View.GONE
            binding.accionTextView.visibility = View.VISIBLE
            binding.accionTextView.text = getString(R.string.nuevo_comentario)
            if (comentariosBronce != null) {
                if (comentariosBronce!!.isEmpty()){
                    binding.sinComentarioTextView.visibility = View.VISIBLE
                    binding.comentariosCardView.visibility = View.GONE
                } else {
                    binding.sinComentarioTextView.visibility = View.GONE
                    binding.comentariosCardView.visibility = View.VISIBLE
                    // An existing adapter is given the new list, so the RecyclerView keeps a
                    // single adapter for each tab.
                    if (adapterBronce != null){
                        adapterBronce!!.setList(comentariosBronce!!.toMutableList())
                    } else {
                        adapterBronce = ComentariosBronceAdapter(binding.root.context,
                            comentariosBronce!!.toMutableList(), usuario?.id,
                            { comentario -> deleteComentario(comentario) })
                    }
                    binding.comentarioRecyclerView.adapter = adapterBronce
                }
            }
        }
        // The premium tab lists comments only for users that the preferences mark as premium.
        // Others get an upgrade dialog whose buttons only close it.
        binding.oroCardView.setOnClickListener {
            isBronce = false
            binding.bronceShadowView.visibility = View.GONE
            binding.oroShadowView.visibility = View.VISIBLE
            if (ConstantsHelper.isUsuarioPremium(getPrefs(this@VideoFullscreenActivity))){
                binding.accionTextView.visibility = View.VISIBLE
                binding.accionTextView.text = getString(R.string.nuevo_hilo)
                if (comentariosOro != null){
                    if (comentariosOro!!.isEmpty()){
                        binding.sinComentarioTextView.visibility = View.VISIBLE
                        binding.comentariosCardView.visibility = View.GONE
                    } else {
                        binding.sinComentarioTextView.visibility = View.GONE
                        binding.comentariosCardView.visibility = View.VISIBLE
                        if (adapterOro != null){
                            adapterOro!!.setList(comentariosOro!!.toMutableList())
                        } else {
                            adapterOro = ComentariosOroAdapter(binding.root.context
                                , comentariosOro!!.toMutableList(), usuario?.id,
                                deleteComentarioAction = { comentario -> deleteComentario(comentario) },
                                completionRespuesta = { comentario ->
                                    // respuesta dentro del hilo
                                    addComentarioView(comentario.id,
                                        resources.getString(R.string.nuevo_comentario),
                                        resources.getString(R.string.titulo_comentario),
                                        resources.getString(R.string.comentario),
                                        resources.getString(R.string.publicar), false)
                                })
                        }
                        binding.comentarioRecyclerView.adapter = adapterOro
                    }
                }
            } else {
                binding.accionTextView.visibility = View.GONE
                DialogHelper.getInstance().showTwoButtonsAlert(
                    this@VideoFullscreenActivity,
                    resources.getString(R.string.mejorar_suscripcion),
                    resources.getString(R.string.mejorar_suscripcion_desc),
                    null,
                    resources.getString(R.string.mejorar),
                    { },
                    resources.getString(R.string.cerrar),
                    { })
            }
        }
        // The action opens a form whose parent depends on the tab: the free parent id with isFree
        // true, or "0" with isFree false to start a new premium thread.
        binding.accionTextView.setOnClickListener {
            if (isBronce != null){
                if (isBronce!!){
                    addComentarioView(idComentarioPadreFree,
                        resources.getString(R.string.nuevo_comentario),
                        resources.getString(R.string.titulo_comentario),
                        resources.getString(R.string.comentario),
                        resources.getString(R.string.publicar), true)
                } else {
                    addComentarioView("0",
                        resources.getString(R.string.nuevo_hilo),
                        resources.getString(R.string.titulo_hilo),
                        resources.getString(R.string.comentario),
                        resources.getString(R.string.publicar), false)
                }
            }
        }
        // Re-clicks the selected card so it shows the new lists; before any tab has been chosen
        // isBronce is null, and nothing is shown.
        if (isLoad){
            if (isBronce != null){
                if (isBronce!!){
                    binding.bronceCardView.callOnClick()
                } else {
                    if (ConstantsHelper.isUsuarioPremium(getPrefs(this@VideoFullscreenActivity))){
                        binding.oroCardView.callOnClick()
                    }
                }
            }
        }
    }

    /**
     * Adds a full-screen comment form on top of the layout. Sending needs a user token, a video id
     * and a subchannel id; otherwise nothing is sent and the form stays open.
     */
    internal fun addComentarioView(idPadre:String?, titulo: String,
                                   tituloHilo:String, tituloComentario: String,
                                   textEnviar: String , isFree: Boolean){
        val completionEnviar = { tituloNuevo: String, descripcion: String ->
            if (usuario != null) {
                if (usuario!!.token != null) {
                    if (video.idVideo != null) {
                        if (video.idSubcanal != null) {
                            val datosIniciales = RestConstants.datosIniciales
                            // The channel id is looked up from the initial data and may be null
                            // when that data or the subchannel is missing.
                            val idCanalValue = datosIniciales?.canalByIdSubcanal(
                                video.idSubcanal!!)?.idCanal
                            DialogHelper.getInstance()
                                .showLoadingAlert(this@VideoFullscreenActivity, null, true)
                            viewModel.addComentario(usuario!!.token!!, video.idVideo!!, tituloNuevo,
                                descripcion, idPadre, idCanalValue, isFree)
                        }
                    }
                }
            }
        }
        // cierra el formulario de comentario
        val completionCancelar = { _: String, _: String ->
            binding.generalConstraintLayout.removeView(this.addComentarioView)
        }
        val addComentarioView = AddComentarioView(binding.root.context,
            null,
            binding.root.context.getString(R.color.video_unfocus_color),
            binding.root.context.getString(R.color.video_focus_color),
            binding.root.context.getString(R.color.secundary_color),
            titulo, tituloHilo, tituloComentario, textEnviar,
            resources.getString(R.string.cerrar), completionEnviar, completionCancelar)
        // Stored in the field before it is added, so the observers and the cancel action can
        // remove the form later.
        this.addComentarioView = addComentarioView
        binding.generalConstraintLayout.addView(addComentarioView)
        addComentarioView.layoutParams.width = ConstantsHelper
            .getWidhtScreen(binding.root.context)
        addComentarioView.layoutParams.height = ConstantsHelper
            .getHeightScreen(binding.root.context)
    }

    /**
     * With a token the user must confirm the deletion, and the result arrives in
     * deleteComentarioObserver. Without a token the screen goes back, which enters
     * picture-in-picture.
     */
    internal fun deleteComentario(comentario: Comentario){
        val token: String?
        if (usuario == null)
        {
            token = null
        }
        else
        {
            token = usuario!!.token

        }

        if (token != null){
            DialogHelper.getInstance()
                .showTwoButtonsAlert(this@VideoFullscreenActivity,
                    com.velvenex.R.string.delete_comentarios,
                    com.velvenex.R.string.delete_comentarios_desc,
                    null,
                    com.velvenex.R.string.yes,
                    {
                        viewModel.deleteComentario(token, comentario.id!!, video.idVideo!!)
                    },
                    com.velvenex.R.string.cancel)
        } else {
            onBackPressed()
        }
    }


    /**
     * Uses the first muxed stream, with audio and video in one file, from the extractor. With no
     * details, no muxed streams or an extraction error, the link goes to YoutubeLinkExtractor
     * instead.
     */
    private fun getYoutubeDownloadUrl(youtubeLink: String?, idVideo : String) {
        val extractionCallback: Extractor.Callback = object : Extractor.Callback {
            override fun onSuccess(videoDetails: VideoDetails?) {
                var urlVideo = ""
                if (videoDetails != null) {
                    val muxedStreamFormats = videoDetails.streamingData.muxedStreamFormats
                    urlVideo = muxedStreamFormats.firstOrNull()?.url ?: ""
                }
              if (urlVideo.isNotEmpty()) {
                  loadUrlVideo(urlVideo)
              } else {
                  getYoutubeDownloadUrlFromLink(youtubeLink)
              }
            }

            override fun onError(e: ExtractionException?) {
                Log.e(TAG, "onError: {" + e?.message + "}")
                getYoutubeDownloadUrlFromLink(youtubeLink)
            }
        }
        val extractor = Extractor()

        extractor.extract(idVideo, extractionCallback);
    }

    private fun getYoutubeDownloadUrlFromLink(youtubeLink: String?) {
        val youTubeExtractor = YoutubeLinkExtractor(this)
        youTubeExtractor.extract(youtubeLink, true, true)
    }

    /**
     * Switches the activity to another video in place and rebuilds the view through onLoadView.
     */
    private fun loadNewVideo(video: Video) {
        this.video = video
        // onResume compares against the selected video, so it must follow the one on screen. The
        // previous video's position is dropped; the new one's comes with its data.
        RestConstants.videoSelected = video
        videoPosition = 0L
        onLoadView()
    }


    /**
     * Hides the details, saves the position and turns the controller off before asking for
     * picture-in-picture. Below Android O the default back action runs instead.
     */
    fun enterPIPMode() {
        binding.migasConstraintLayout.visibility = View.GONE
        binding.elementsConstraintLayout.visibility = View.GONE
        if (player != null) {
            videoPosition = player!!.currentPosition
        }
        binding.playerView.useController = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().build())
            // Waits 30 ms, then checks whether the mode was really entered.
            Handler(Looper.getMainLooper()).postDelayed({ checkPIPPermission() }, 30)
        } else { // no PiP before Android O: default back behaviour
            super.onBackPressed()
        }
    }

    /**
     * This runs for both back and leave-hint, so on either path a refused picture-in-picture ends
     * with the default back action.
     */
    fun checkPIPPermission() {
        isPIPModeeEnabled = isInPictureInPictureMode
        // Without picture-in-picture, back takes its default action, as before Android O.
        if (!isInPictureInPictureMode) {
            super.onBackPressed()
        }
    }

    /**
     * Null is ignored. An ExoPlayer shows the local view and becomes player. A CastPlayer only
     * swaps in the cast controls and sets isVideoRemote, so player keeps its previous value.
     */
    private fun setCurrentPlayer(currentPlayer: Player?) {
        if (currentPlayer == null) return
        if (currentPlayer is ExoPlayer) {
            binding.playerView.visibility = View.VISIBLE
            binding.castControlView.visibility = View.GONE
            isVideoRemote = false
            player = currentPlayer
        } else if (currentPlayer is CastPlayer) {
            binding.playerView.visibility = View.GONE
            binding.castControlView.visibility = View.VISIBLE
            isVideoRemote = true
        }
    }

    /**
     * Registered only between onResume and onPause; it moves playback to the receiver on start and
     * reports the receiver's position when the session ends.
     */
    private inner class SessionManagerListenerImpl : SessionManagerListener<Session> {
        override fun onSessionStarting(session: Session) {
            Log.d(TAG, "Cast onSessionStarting")
        }

        override fun onSessionStarted(session: Session, sessionId: String) {
            Log.d(TAG, "Cast onSessionStarted")
            // A newly started session receives the current video, provided loadUrlVideo has
            // already set urlReproduccion.
            loadVideoCast(session)
        }

        override fun onSessionStartFailed(session: Session, error: Int) {
            Log.d(TAG, "Cast onSessionStartFailed")
        }

        /**
         * Before the session closes, the receiver's stream position is saved into videoPosition
         * and reported to the server as the viewed position.
         */
        override fun onSessionEnding(session: Session) {
            Log.d(TAG, "Cast onSessionEnding")
            val remoteMediaClient = (session as CastSession).remoteMediaClient
            if (remoteMediaClient != null) {
                val mediaStatus = remoteMediaClient.mediaStatus

                if (mediaStatus != null) {
                    videoPosition = mediaStatus.streamPosition

                    if (usuario != null) {
                        if (usuario!!.token != null) {
                            if (video.idVideo != null) {
                                viewModel.minutosVistos(
                                    usuario!!.token!!,
                                    video.idVideo!!,
                                    videoPosition.toString()
                                )
                            }
                        }
                    }
                }
            }
        }

        override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
            Log.d(TAG, "Cast onSessionResumed")
        }

        override fun onSessionResumeFailed(session: Session, error: Int) {
            Log.d(TAG, "Cast onSessionResumeFailed")
        }

        override fun onSessionSuspended(session: Session, reason: Int) {
            Log.d(TAG, "Cast onSessionSuspended")
        }

        override fun onSessionEnded(session: Session, error: Int) {
            Log.d(TAG, "Cast onSessionEnded")
            // When the session has ended, the local player and its view are shown again.
            // onCastSessionUnavailable, which the cast player calls for the same end even while
            // this listener is removed on pause, resumes the player stopped for casting.
            setCurrentPlayer(this@VideoFullscreenActivity.simplePlayer)
        }

        override fun onSessionResuming(session: Session, sessionId: String) {
            Log.d(TAG, "Cast onSessionResuming")
        }
    }

    /**
     * Content URIs ask the content resolver for their type; every other scheme, such as https, is
     * labelled video/mp4.
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            "video/mp4"
        }
    }

    /**
     * No work is needed here, because the switch to the receiver happens in onSessionStarted
     * through loadVideoCast.
     */
    override fun onCastSessionAvailable() {
    }

    override fun onCastSessionUnavailable() {
        setCurrentPlayer(simplePlayer)
        // The player stopped for casting goes on from the receiver's position.
        player?.seekTo(videoPosition)
        player?.prepare()
    }

    /**
     * ARG_VIDEO is the intent extra key for the Video; the SPEED values are the labels that
     * changeSpeedVideo shows for each step of its cycle.
     */
    companion object {
        val ARG_VIDEO = "VideoActivity.Video"
        val SPEED_NORMAL = "1x"
        val SPEED_MEDIUM = "1.5x"
        val SPEED_HIGH = "2x"
        val SPEED_MORE_HIGH = "3x"
        val SPEED_EXTREEM = "5x"
    }


}
