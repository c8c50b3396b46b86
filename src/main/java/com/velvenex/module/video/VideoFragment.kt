/*
 * Runs one video screen: it plays the stream and shows the title, description, visits, likes,
 * breadcrumb links, related-video rails and a two-tab comment section. onCreate attaches six
 * observers to the view model, and each onResume runs setUpView, which builds a new player and
 * media session, wires the listeners and requests the video details; onPause saves the position
 * and releases both. The details response decides between a premium dialog and loading the stream,
 * either through the video-data request or by extracting a direct URL from a YouTube id, and both
 * routes end in loadUrlVideo. Every comment response, whether from a reload, an add or a delete,
 * passes through loadComentarios, which splits the comments into the two tabs and redraws the
 * selected one. The player view moves among three parents: the inline box, a floating box while
 * scrolled down, and the full-screen root.
 */
package com.velvenex.module.video

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.gson.Gson
import com.velvenex.R
import com.velvenex.databinding.FragmentVideoBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.Comentario
import com.velvenex.entities.isquad.ComentariosResponse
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
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.module.principal.recyclerview.adapter.VideoAdapter
import com.velvenex.module.video.recyclerview.adapter.ComentariosBronceAdapter
import com.velvenex.module.video.recyclerview.adapter.ComentariosOroAdapter
import com.velvenex.tooolsdialog.DialogHelper
import com.velvenex.tvstyling.views.AddComentarioView
import com.velvenex.tvstyling.views.DestacadoView
import com.velvenex.tvstyling.views.ListVideoView
import com.yash.youtube_extractor.Extractor

class VideoFragment : Fragment() {

    val TAG = "VideoFragment"

    private var _binding: FragmentVideoBinding? = null
    /**
     * Throws while _binding is null, which is before onCreateView and after onDestroy, so any
     * observer or listener that runs in that window and reads binding fails.
     */
    private val binding get() = _binding!!

    /**
     * The Video handed over by navigation; idVideo, idSubcanal, idGestor and idVideoYoutube from
     * it feed every request on this screen.
     */
    internal val args: VideoFragmentArgs by navArgs()

    private lateinit var player: SimpleExoPlayer
    private var fullscreenButton: ImageView? = null
    private var fullscreen = false
    /**
     * Null until the first onPause; loadUrlVideo seeks to it whenever it is set.
     */
    private var currenPosition: Long? = null
    /**
     * True while the player sits in the floating box; the scroll listener reads it so the move
     * happens once per crossing of the threshold, not on every scroll event.
     */
    private var isVideoFlotante = false
    /**
     * Set only by the close button of the floating box; nothing here sets it back to false, so
     * after closing, scrolling no longer moves the player for the rest of this fragment instance.
     */
    private var isVideoFlotanteClose = false
    private lateinit var mediaSession: MediaSessionCompat
    private var mediaSessionConnector: MediaSessionConnector? = null
    private lateinit var castPlayer: CastPlayer
    private lateinit var castContext: CastContext

    /**
     * Fetched lazily on first use and scoped to this fragment, so the same view model and its
     * LiveData serve every resume.
     */
    internal val viewModel: VideoViewModel by lazy {
        ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering in onCreate with the fragment as the lifecycle owner attaches each observer
        // once per fragment instance, not once per view.
        initViewModels()
    }

    /**
     * Each LiveData has its own observer; the responses arrive after the requests sent from
     * setUpView, loadMigasVideo, the comment listeners and the retry actions.
     */
    private fun initViewModels() {

        viewModel.datosVideoLiveData.observe(this, datosVideoObserver)

        viewModel.migasVideoLiveData.observe(this, migasVideoObserver)

        viewModel.likeVideoLiveData.observe(this, likeVideoObserver)

        viewModel.addComentarioLiveData.observe(this, addComentarioObserver)

        viewModel.comentariosLiveData.observe(this, comentariosObserver)

        viewModel.deleteComentarioLiveData.observe(this, deleteComentarioObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroy() {
        super.onDestroy()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // The whole screen is rebuilt on each resume: the user is parsed again, a fresh player and
        // session are made and the details are requested again, which reloads the stream at the
        // saved position.
        setUpView()
    }

    override fun onPause() {
        super.onPause()

        // The position is kept so loadUrlVideo can seek back to it after the next resume reloads
        // the stream. player is always set here, because setUpView creates it in onResume, which
        // precedes every onPause. The next resume builds a new player and media session, so these
        // are released.
        currenPosition = player.contentPosition
        player.stop()
        player.release()
        mediaSession.release()
    }

    /**
     * Set at the start of setUpView; the listeners, dialogs and retry actions read it and so rely
     * on setUpView having run first.
     */
    internal lateinit var usuario: LoginResponse

    /**
     * Keeps the most recent details response, written on each call of loadMigasVideo.
     */
    private var migas: DetallesResponse? = null

    fun setUpView() {

        binding.apply {

            val gson = Gson()
            // The logged-in user is kept in the activity preferences as a JSON string under
            // datosUsuario and mapped onto LoginResponse with Gson.
            usuario = gson.fromJson((activity as MainMobileActivity).getPrefs().getString("datosUsuario", null), LoginResponse::class.java)

            usuario.token?.let { token ->
                args.video.idVideo?.let { idVideo ->
                    val instance = DialogHelper.getInstance()
                    // The loading dialog opened here is closed by migasVideoObserver on success or
                    // error; when the token or idVideo is null no request goes out, so no details,
                    // stream or comments arrive.
                    instance.showLoadingAlert(activity as MainMobileActivity, null, true)
                    viewModel.migasVideo(token, idVideo)
                }
            }

            tituloTextView.text = args.video.tituloVideo

            // Entradilla and description hold HTML, converted to styled text in legacy mode.
            entradillaTextView.text =
                Html.fromHtml(args.video.entradillaVideo, Html.FROM_HTML_MODE_LEGACY)

            descripcionEditText.text =
                Html.fromHtml(args.video.descripcionVideo, Html.FROM_HTML_MODE_LEGACY)

            fechaTextView.text = args.video.fechaFormateada()

            val layoutParams = videoConstraintLayout.layoutParams
            // The inline box is 30% of the screen height, e.g. a 2000 px screen gives 600 px.
            layoutParams.height = (ConstantsHelper.getHeightScreen(root.context) * 0.3).toInt()

            // Past 30% of the screen height the player moves into the floating layout, and back when scrolling up
            videoScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->

                if (!isVideoFlotanteClose) {
                    // Same 30% value as the inline box height, e.g. 600 px on a 2000 px screen:
                    // scrollY 601 moves the player into the floating box, and scrolling back to
                    // 600 or less returns it.
                    if (scrollY > (ConstantsHelper.getHeightScreen(root.context) * 0.3).toInt()) {
                        if (!isVideoFlotante) {
                            videoScrollConstraintLayout.visibility = View.VISIBLE
                            isVideoFlotante = true

                            // The parent checks keep the move valid: a view can be added to a
                            // ViewGroup only when it has no parent, so it is detached first and
                            // added only once detached.
                            if (videoPlayerView.parent != null) {
                                videoConstraintLayout.removeView(videoPlayerView)
                            }

                            if (videoPlayerView.parent == null) {
                                videoFlotanteConstraintLayout.addView(videoPlayerView)
                            }

                            // A fresh ConstraintSet pins all four sides of the player to its new
                            // parent so it fills the floating box; applying it to that container
                            // affects only the player's constraints there.
                            val set = ConstraintSet()
                            set.connect(videoPlayerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                            set.connect(videoPlayerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                            set.connect(videoPlayerView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                            set.connect(videoPlayerView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                            set.applyTo(videoFlotanteConstraintLayout)
                        }
                    } else {
                        if (isVideoFlotante) {
                            // Mirror of the branch above: hides the floating container and pins
                            // the player back into the inline box.
                            videoScrollConstraintLayout.visibility = View.GONE
                            isVideoFlotante = false

                            if (videoPlayerView.parent != null) {
                                videoFlotanteConstraintLayout.removeView(videoPlayerView)
                            }

                            if (videoPlayerView.parent == null) {
                                videoConstraintLayout.addView(videoPlayerView)
                            }

                            val set = ConstraintSet()
                            set.connect(videoPlayerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                            set.connect(videoPlayerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                            set.connect(videoPlayerView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                            set.connect(videoPlayerView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                            set.applyTo(videoConstraintLayout)
                        }
                    }
                }
            }

            // Placeholder until the video-data response fills in the real count in loadVideo.
            likeTextView.text = "-"

            // Sends a like toggle; likeVideoObserver then updates the count and the icon tint from
            // the response.
            likeImageView.setOnClickListener {
                usuario.token?.let { token ->
                    args.video.idVideo?.let { idVideo ->
                        viewModel.likeVideo(token, idVideo)
                    }
                }
            }
            shareImageView.setOnClickListener {

                // The shared text comes from a string resource filled with the video id and a slug
                // of the title; a null title leaves the slug null.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.url_share_video, args.video.idVideo, args.video.tituloVideo?.toSlug())
                    )
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }

            visitasTextView.text = getString(R.string.visitas, "-")

            // A new player each resume, since onPause released the previous one.
            player = SimpleExoPlayer.Builder(requireContext()).build()

            //MediaSession
            mediaSession = MediaSessionCompat(requireContext(), getString(R.string.app_name))
            // The connector maps media-session commands onto the player, and an active session
            // lets outside media controls reach it.
            mediaSessionConnector = MediaSessionConnector(mediaSession)
            mediaSessionConnector?.setPlayer(player)
            mediaSession.isActive = true

            //Fullscreen Custom Button
            fullscreenButton = videoPlayerView.findViewById(R.id.exo_fullscreen_icon)

            // The fullscreen icon is looked up inside the player's controller layout; if the
            // layout has no such view the button stays null and no listener is attached.
            fullscreenButton?.setOnClickListener {
                if (fullscreen) {
                    Glide.with(root.context)
                        .load(R.drawable.ic_fullscreen_open)
                        .into(fullscreenButton!!)
                    // Leaving full screen: the player returns to the inline box, the rotation is
                    // undone and the scroll view and toolbar come back.
                    videoViewToPrincipalView()
                    videoPlayerView.rotation = 0f
                    videoScrollView.visibility = View.VISIBLE
                    (activity as MainMobileActivity).showHideToolbar()
                    fullscreen = false
                } else {
                    Glide.with(root.context)
                        .load(R.drawable.ic_fullscreen_close)
                        .into(fullscreenButton!!)

                    // The player may be in the floating box, so it leaves whichever parent holds it.
                    (videoPlayerView.parent as ViewGroup).removeView(videoPlayerView)
                    generalConstraintLayout.addView(videoPlayerView)

                    val set = ConstraintSet()
                    set.connect(videoPlayerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                    set.connect(videoPlayerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                    set.connect(videoPlayerView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                    set.connect(videoPlayerView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
                    set.applyTo(generalConstraintLayout)

                    // Full screen is made by rotation, not by changing the activity orientation:
                    // on a 1080 x 2000 screen the player is laid out 2000 wide and 1080 tall, then
                    // turned 90 degrees so it covers the portrait screen.
                    videoPlayerView.rotation = 90f
                    videoPlayerView.layoutParams.height = ConstantsHelper.getWidhtScreen(root.context)
                    videoPlayerView.layoutParams.width = ConstantsHelper.getHeightScreen(root.context)

                    videoScrollView.visibility = View.GONE
                    (activity as MainMobileActivity).showHideToolbar()
                    fullscreen = true
                }
            }

            // Closing the floating player puts it back inline and sets isVideoFlotanteClose, which
            // stops the scroll listener from floating it again.
            closeVideoImageView.setOnClickListener {
                videoViewToPrincipalView()
                videoScrollConstraintLayout.visibility = View.GONE
                isVideoFlotante =  false
                isVideoFlotanteClose =  true
            }

            // Manual comment reload; the loading dialog is closed by comentariosObserver, which
            // redraws the currently selected tab.
            reloadComentariosImageView.setOnClickListener {
                usuario.token?.let { token ->
                    args.video.idVideo?.let { idVideo ->
                        val instance = DialogHelper.getInstance()
                        instance.showLoadingAlert(activity as MainMobileActivity, null, true)
                        viewModel.comentarios(token, idVideo)
                    }
                }
            }

            //Inicialize comentarioRecyclerView
            val mLayoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(context)
            (mLayoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
            // A vertical list; fixed size tells the RecyclerView that adapter changes do not alter
            // its own size, so it skips relayout for them.
            comentarioRecyclerView.layoutManager = mLayoutManager
            comentarioRecyclerView.setHasFixedSize(true)
        }
    }

    private fun buildMediaQueueItem(video: Video): MediaQueueItem {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        video.tituloVideo?.let {
            movieMetadata.putString(MediaMetadata.KEY_TITLE, it)
        }

        val mguri = Uri.parse(video.urlVideo!!)

        val mediaItem = MediaInfo.Builder(mguri.toString())
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(MimeTypes.APPLICATION_M3U8)
            .setMetadata(movieMetadata)
            .build()
        return MediaQueueItem.Builder(mediaItem).build()
    }

    /**
     * Moves the player back into the inline box from the full-screen root or, in every other case,
     * from the floating box; it looks views up by id rather than through binding.
     */
    private fun videoViewToPrincipalView() {
        val videoPlayerView = requireView().findViewById<PlayerView>(R.id.videoPlayerView)
        val generalConstraintLayout = requireView().findViewById<ConstraintLayout>(R.id.generalConstraintLayout)
        val videoFlotanteConstraintLayout = requireView().findViewById<ConstraintLayout>(R.id.videoFlotanteConstraintLayout)
        val videoConstraintLayout = requireView().findViewById<ConstraintLayout>(R.id.videoConstraintLayout)

        val parent = videoPlayerView.parent
        // The parent is cast to ConstraintLayout, so this path expects the player to sit in one of
        // the constraint layouts.
        if ((parent as ConstraintLayout).id == generalConstraintLayout.id) {
            generalConstraintLayout.removeView(videoPlayerView)
        } else {
            videoFlotanteConstraintLayout.removeView(videoPlayerView)
        }

        // Added to the inline box and pinned to all four sides, the same constraints the scroll
        // listener applies.
        videoConstraintLayout.addView(videoPlayerView)

        val set = ConstraintSet()
        set.connect(videoPlayerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(videoPlayerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.connect(videoPlayerView.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(videoPlayerView.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.applyTo(videoConstraintLayout)
    }

    /**
     * Fills visits and likes from the video-data response, sets the like tint and starts the
     * stream if the response carries a URL.
     */
    private fun loadVideo(datosVideo: DatosVideosResponse) {
        binding.apply {

            datosVideo.visitas?.let { visitas ->
                if (visitas == "1") {
                    visitasTextView.text = getString(R.string.visita, visitas)
                } else {
                    visitasTextView.text = getString(R.string.visitas, visitas)
                }
            } ?: run {
                visitasTextView.text = getString(R.string.visitas, "-")
            }

            datosVideo.likes?.let { likes ->
                likeTextView.text = likes
            } ?: run {
                binding.likeTextView.text = "-"
            }

            // liked "1" tints the icon green and null tints it white; any other value leaves the
            // current tint unchanged.
            val liked = datosVideo.liked
            if (liked == "1") {
                likeImageView.setColorFilter(Color.GREEN)
                DrawableCompat.setTint(likeImageView.drawable, Color.GREEN)
            } else if (liked == null) {
                likeImageView.setColorFilter(Color.WHITE)
                DrawableCompat.setTint(likeImageView.drawable, Color.WHITE)
            }

            // Rebinds the same like action that setUpView attached.
            likeImageView.setOnClickListener {
                usuario.token?.let { token ->
                    args.video.idVideo?.let { idVideo ->
                        viewModel.likeVideo(token, idVideo)
                    }
                }
            }

            // With no urlVideo nothing plays from here; for YouTube videos getYoutubeDownloadUrl
            // can also call loadUrlVideo.
            datosVideo.urlVideo?.let { urlVideo ->
                loadUrlVideo(urlVideo)
            }
        }
    }

    /**
     * Plays the URL as a single progressive file through a fresh media source, replacing whatever
     * the player had.
     */
    fun loadUrlVideo(url: String) {
        // The app name is passed as the user agent of the HTTP data source.
        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(requireContext(), getString(R.string.app_name))
        val mediaItem: MediaItem = MediaItem.fromUri(Uri.parse(url))
        val videoSource: ProgressiveMediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

        // prepare starts buffering and playWhenReady makes playback begin once enough is buffered.
        player.setMediaSource(videoSource)
        player.prepare()
        player.playWhenReady = true

        binding.apply {
            videoPlayerView.player = player
        }
        // Restores the position saved in onPause; on the first load it is null and playback starts
        // at zero, and the value is not cleared here, so later loads also seek to it.
        currenPosition?.let { position ->
            player.seekTo(position)
        }
    }

    /**
     * Which comment tab is selected: null until a tab is tapped, true for the free tab, false for
     * the premium one; accionTextView and the reload in loadComentarios depend on it.
     */
    private var isBronce: Boolean? = null
    /**
     * The open comment overlay, kept so addComentarioObserver and the overlay's close callback can
     * remove it.
     */
    internal var addComentarioView: AddComentarioView? = null

    /**
     * Filled by loadComentarios; the premium list holds threads already grouped by
     * cargarComentariosOro.
     */
    private var comentariosOro: List<Comentario>? = null
    private var comentariosBronce: List<Comentario>? = null

    /**
     * Created on first display of each tab and then refreshed with setList, so scroll state and
     * adapter survive reloads.
     */
    private var adapterOro: ComentariosOroAdapter? = null
    private var adapterBronce: ComentariosBronceAdapter? = null

    /**
     * Processes the details response in a fixed order: breadcrumbs, premium check and stream
     * loading, clearing the related area, comments, then the related rails.
     */
    private fun loadMigasVideo(migasVideo: DetallesResponse) {
        migas = migasVideo

        binding.apply {

            // Both breadcrumbs are looked up in the global datosIniciales by subcanal id; if the
            // data, the channel or its name is missing, that breadcrumb keeps its layout text and
            // gets no click.
            RestConstants.datosIniciales?.let { datosIniciales ->
                datosIniciales.canalByIdSubcanal(migasVideo.idSubcanal)?.let { canal ->
                    canal.nombreCanal?.let { nombreCanal ->
                        miga1TextView.text = nombreCanal
                        miga1TextView.setOnClickListener {
                            val extras = FragmentNavigatorExtras()
                            val directions = VideoFragmentDirections.videoToCanal(canal)
                            findNavController().navigate(directions, extras)
                        }
                    }
                }
            }

            RestConstants.datosIniciales?.let { datosIniciales ->
                datosIniciales.subcanalById(migasVideo.idSubcanal)?.let { subcanal ->
                    subcanal.nombreSubCanal?.let { nombreSubCanal ->
                        miga2TextView.text = activity?.getString(R.string.miga2, nombreSubCanal)
                        miga2TextView.setOnClickListener {
                            val extras = FragmentNavigatorExtras()
                            val directions = VideoFragmentDirections.videoToSeccion(subcanal)
                            findNavController().navigate(directions, extras)
                        }
                    }
                }
            }

            // For free content: without a YouTube id the data request carries idGestor; with one
            // the data request goes out without it and a direct stream URL is extracted from
            // YouTube.
            if (!migasVideo.isPremium()) {

                // With no YouTube id and a null idGestor no data request is sent, so neither the
                // counts nor the stream load.
                if (args.video.idVideoYoutube.isNullOrEmpty()) {
                    args.video.idGestor?.let { idGestor ->
                        usuario.token?.let { token ->
                            args.video.idVideo?.let { idVideo ->
                                viewModel.datosVideo(token, idVideo, idGestor, null)
                            }
                        }
                    }
                } else {
                    usuario.token?.let { token ->
                        args.video.idVideo?.let { idVideo ->
                            viewModel.datosVideo(token, idVideo, null, null)
                        }
                    }

                    // idVideoYoutube is non-empty in this branch.
                    getYoutubeDownloadUrl(args.video.getUrlYoutube(), args.video.idVideoYoutube!!)
                }
            } else {
                // The reason picks the message: a channel name for a premium channel, section and
                // channel names for a premium section, otherwise a generic text.
                val premiumReason = migasVideo.premiumReason()
                val messagePremium = when (premiumReason) {
                    VideoPremium.canalPremium -> root.context.getString(R.string.canal_premium, RestConstants.datosIniciales?.canalByIdSubcanal(migasVideo.idSubcanal)?.nombreCanal)
                    VideoPremium.seccionPremium -> root.context.getString(R.string.seccion_premium, RestConstants.datosIniciales?.subcanalById(migasVideo.idSubcanal)?.nombreSubCanal ,RestConstants.datosIniciales?.canalByIdSubcanal(migasVideo.idSubcanal)?.nombreCanal)
                    else -> getString(R.string.video_premium)
                }

                // Subscribing opens a web view for the user's page, but only when usuario.id is
                // set; closing leaves the screen through the activity's back handling.
                DialogHelper.getInstance().showTwoButtonsAlert(
                    activity = activity as MainMobileActivity,
                    title = binding.root.context.getString(R.string.mejorar_suscripcion),
                    text = messagePremium,
                    icon = null,
                    button1 = binding.root.context.getString(R.string.premium_suscribir),
                    completion1 = {
                        usuario.id?.let { userId ->
                            val extras = FragmentNavigatorExtras()
                            val directions = VideoFragmentDirections.videoToWebView(
                                ConstantsHelper.getUrlUser(userId), null, null
                            )
                            findNavController().navigate(directions, extras)
                        }
                    },
                    button2 = binding.root.context.getString(R.string.cerrar),
                    completion2 = {
                        (activity as MainMobileActivity).onBackPressed()
                    }
                )
            }

            // Cleared first so a second details response, after a retry or a resume, replaces the
            // rails instead of adding copies.
            videosRelacionadosLinealLayout.removeAllViews()

            // isLoad false: the counts and tab listeners are set but no tab is selected
            // automatically.
            loadComentarios(migasVideo.comentarios, migasVideo.idComentarioPadreFree, false)

            migasVideo.ultimosVideosSeccion?.let { videos ->
                val titulo = getString(R.string.ultimos_seccion)
                loadRelacionados(titulo, videos)
            }

            migasVideo.destacadosSeccion?.let { videos ->
                val titulo = getString(R.string.destacados_seccion)
                loadRelacionados(titulo, videos)
            }

            // Only the first featured video is shown, at 25% of the screen height, e.g. 500 px on
            // a 2000 px screen.
            migasVideo.destacados.takeIf { !it.isNullOrEmpty() }?.let { videos ->

                videos.firstOrNull()?.let { destacado ->
                    val heightHorizontal = ConstantsHelper.getHeightScreen(root.context) * 25 / 100

                    val destacadoView = DestacadoView(root.context, null)
                    destacadoView.setTitulo(getString(R.string.destacados))
                    destacadoView.setStyle(DestacadoView.Style.CLEAR)
                    destacadoView.isShowTitle(false)
                    (destacado.tituloInvisible == "1").takeIf { it }?.let {
                        // tituloInvisible "1" blanks the title; any other value shows the
                        // entradilla.
                        destacadoView.setTituloVideo("")
                    } ?: run {
                        destacadoView.setTituloVideo(destacado.entradillaVideo)
                    }

                    destacadoView.setVideoImage(destacado.urlSlider, heightHorizontal)
                    TextViewCompat.setTextAppearance(destacadoView.tituloTextView, R.style.fontExtraBoldItalic)
                    destacadoView.setOnClickListener {
                        goToVideoFragment(destacado)
                    }

                    videosRelacionadosLinealLayout.addView(destacadoView)
                }
            }

            migasVideo.ultimosVideosCanal?.let { videos ->
                val titulo = getString(R.string.ultimos_canal)
                loadRelacionados(titulo, videos)
            }

            migasVideo.destacadosCanal?.let { videos ->
                val titulo = getString(R.string.destacados_canal)
                loadRelacionados(titulo, videos)
            }
        }
    }

    /**
     * Adds one titled horizontal rail per non-empty list; an empty list adds nothing, and rails
     * appear in call order.
     */
    private fun loadRelacionados(titulo: String, listaVideos: List<Video>) {
        binding.apply {

            // Item height is 15% of the screen, e.g. 300 px on a 2000 px screen; the adapter width
            // is getWidthVideo of that height plus 8 dp converted to pixels.
            val heightHorizontal = ConstantsHelper.getHeightScreen(root.context) * 15 / 100

            if (listaVideos.isNotEmpty()) {
                val videosRelacionadosListVideosView = ListVideoView(root.context, null)
                videosRelacionadosListVideosView.setTitulo(titulo)

                videosRelacionadosListVideosView.setAdapter(
                    VideoAdapter(
                        root.context,
                        listaVideos.toMutableList(),
                        heightHorizontal,
                        ConstantsHelper.getWidthVideo(heightHorizontal) + ConstantsHelper.dpToPx(root.context, 8)
                    ) { video ->
                        goToVideoFragment(video)
                    } as RecyclerView.Adapter<RecyclerView.ViewHolder>
                )

                videosRelacionadosListVideosView.setStyle(ListVideoView.Style.CLEAR)
                videosRelacionadosListVideosView.isShowTitle(true)

                videosRelacionadosLinealLayout.addView(videosRelacionadosListVideosView)
            }
        }
    }

    /**
     * Opening a related video navigates to this same screen through the reloadVideo action, which
     * hands the chosen video over as args.video.
     */
    private fun goToVideoFragment(video: Video) {
        val extras = FragmentNavigatorExtras()
        val directions = VideoFragmentDirections.reloadVideo(video)
        findNavController().navigate(directions, extras)
    }

    /**
     * Splits comments by parent: those whose idPadre equals idComentarioPadreFree go to the free
     * tab, all others to the premium tab, where they are grouped into threads.
     */
    private fun loadComentarios(comentarios: List<Comentario>?, idComentarioPadreFree: String?, isLoad: Boolean) {
        binding.apply {

            // A null list leaves the previous lists and count labels unchanged, but the tab and
            // action listeners below are still rebound.
            comentarios?.let { comentario ->

                comentariosBronce = comentario.filter { it.idPadre == idComentarioPadreFree }
                comentariosOro = comentario.filter { it.idPadre != idComentarioPadreFree }.toMutableList()

                // Counts are taken before grouping, so the premium label shows raw comments: with
                // 5 comments of which 2 have the free parent, the labels read 2 and 3 even if the
                // 3 form one thread.
                val contComentariosBronce = comentariosBronce?.size ?: 0
                val contComentariosOro = comentariosOro?.size ?: 0

                comentariosOro?.let { comentarioOroList ->
                    //Agrupa los comentarios de Oro
                    comentariosOro = Comentario().cargarComentariosOro(comentarioOroList.toMutableList())
                }

                comentariosOroTextView.text = root.context.getString(R.string.comentarios_valor, contComentariosOro.toString())

                comentariosBronceTextView.text = root.context.getString(R.string.comentarios_valor, contComentariosBronce.toString())
            }

            // Free tab: marks it selected, offers a new comment and shows the placeholder when the
            // list is empty; the list stays null until a response with comments has arrived.
            bronceCardView.setOnClickListener {

                isBronce = true

                bronceShadowView.visibility = View.VISIBLE
                oroShadowView.visibility = View.GONE

                accionTextView.visibility = View.VISIBLE
                accionTextView.text = root.context.getString(R.string.nuevo_comentario)

                //Load comentario
                comentariosBronce?.let { comentariosBronce ->
                    if (comentariosBronce.isEmpty()) {
                        sinComentarioTextView.visibility = View.VISIBLE
                        comentariosCardView.visibility = View.GONE
                    } else {
                        sinComentarioTextView.visibility = View.GONE
                        comentariosCardView.visibility = View.VISIBLE

                        // An existing adapter only gets the new list; the first time one is built
                        // with the user id and a delete callback.
                        adapterBronce?.setList(comentariosBronce.toMutableList()) ?: run {
                            adapterBronce =
                                ComentariosBronceAdapter(
                                    root.context,
                                    comentariosBronce.toMutableList(),
                                    usuario.id
                                ) { comentario ->
                                    deleteComentario(comentario)
                                }
                        }
                        comentarioRecyclerView.adapter = adapterBronce
                    }
                }
            }

            // The premium tab shows threads only when the stored preferences mark the user
            // premium; otherwise the action is hidden and an upgrade dialog appears.
            oroCardView.setOnClickListener {

                isBronce = false

                bronceShadowView.visibility = View.GONE
                oroShadowView.visibility = View.VISIBLE

                if (ConstantsHelper.isUsuarioPremium(root.context.getPrefs())) {

                    accionTextView.visibility = View.VISIBLE
                    accionTextView.text = root.context.getString(R.string.nuevo_hilo)

                    //Load hilos
                    comentariosOro?.let { comentariosOro ->
                        if (comentariosOro.isEmpty()) {
                            sinComentarioTextView.visibility = View.VISIBLE
                            comentariosCardView.visibility = View.GONE
                        } else {
                            sinComentarioTextView.visibility = View.GONE
                            comentariosCardView.visibility = View.VISIBLE

                            // Same reuse rule as the free tab; the first callback is a no-op.
                            adapterOro?.setList(comentariosOro.toMutableList()) ?: run {
                                adapterOro = ComentariosOroAdapter(
                                        root.context,
                                        comentariosOro.toMutableList(),
                                        usuario.id,
                                        { }
                                    ) { comentario ->
                                        deleteComentario(comentario)
                                    }
                            }

                            comentarioRecyclerView.adapter = adapterOro
                        }
                    }
                } else {
                    accionTextView.visibility = View.GONE

                    // The upgrade page is the generic premium URL when idMiembro is null or empty,
                    // otherwise a page built from idMiembro.
                    DialogHelper.getInstance().showTwoButtonsAlert(
                        activity = activity as MainMobileActivity,
                        title = binding.root.context.getString(R.string.mejorar_suscripcion),
                        text = binding.root.context.getString(R.string.mejorar_suscripcion_desc),
                        icon = null,
                        button1 = binding.root.context.getString(R.string.mejorar),
                        completion1 = {
                            val idMiembro = usuario.idMiembro
                            if (idMiembro.isNullOrEmpty()) {
                                val extras = FragmentNavigatorExtras()
                                val directions = VideoFragmentDirections.videoToWebView(
                                    ConstantsHelper.getUrlPremium(),
                                    null,
                                    null
                                )
                                findNavController().navigate(directions, extras)
                            } else {
                                val extras = FragmentNavigatorExtras()
                                val directions = VideoFragmentDirections.videoToWebView(
                                    ConstantsHelper.getUrlPremiumUser(idMiembro),
                                    null,
                                    null
                                )
                                findNavController().navigate(directions, extras)
                            }
                        },
                        button2 = binding.root.context.getString(R.string.cerrar),
                        completion2 = {}
                    )
                }
            }

            // Opens the comment overlay according to the selected tab; with no tab selected a tap
            // does nothing.
            accionTextView.setOnClickListener {
                //Agregar nuevo Comentario o Hilo
                when(isBronce) {
                    // A free comment is attached to idComentarioPadreFree, so after the reload the
                    // split in loadComentarios sorts it into the free tab.
                    true -> {
                        addComentarioView(
                            idComentarioPadreFree,
                            binding.root.context.getString(R.string.nuevo_comentario),
                            binding.root.context.getString(R.string.titulo_comentario),
                            binding.root.context.getString(R.string.comentario),
                            binding.root.context.getString(R.string.publicar),
                            true,
                        )
                    }
                    // Parent "0" with isFree false starts a new premium thread.
                    false -> {
                        addComentarioView(
                            "0",
                            binding.root.context.getString(R.string.nuevo_hilo),
                            binding.root.context.getString(R.string.titulo_hilo),
                            binding.root.context.getString(R.string.comentario),
                            binding.root.context.getString(R.string.publicar),
                            false
                        )
                    }
                    null -> {
                        //Nothing
                    }
                }
            }

            // After a reload, add or delete the selected tab is clicked again so it redraws with
            // the new lists; the premium tab is re-clicked only for premium users, so no upgrade
            // dialog pops up on reload.
            if (isLoad) {
                if (isBronce == true) {
                    bronceCardView.callOnClick()
                } else if (isBronce == false && ConstantsHelper.isUsuarioPremium(root.context.getPrefs())) {
                    oroCardView.callOnClick()
                }
            }
        }
    }

    /**
     * Lays a full-screen AddComentarioView over the root layout; submit sends the comment and
     * close removes the overlay.
     */
    fun addComentarioView(
        idPadre: String?,
        titulo: String?,
        tituloHilo: String?,
        tituloComentario: String?,
        textEnviar: String?,
        isFree: Boolean
    ) {
        binding.apply {
            val context = root.context
            val focusColor = root.context.getString(R.color.video_focus_color)
            val focusColorSecundario = root.context.getString(R.color.video_focus_color)
            val secundaryColor = root.context.getString(R.color.secundary_color)
            val textCerrar = root.context.getString(R.string.cerrar)

            // Submit needs a token, idVideo and idSubcanal; if any is null it does nothing.
            // idCanal is looked up from the subcanal and can be null.
            val view = AddComentarioView(
                context,
                null,
                focusColorSecundario,
                focusColor,
                secundaryColor,
                titulo,
                tituloHilo,
                tituloComentario,
                textEnviar,
                textCerrar,
                { tituloNuevo: String, descripcion: String ->
                    usuario.token?.let { token ->
                        args.video.idVideo?.let { idVideo ->
                            args.video.idSubcanal?.let { idSubcanal ->
                                val idCanal = RestConstants.datosIniciales?.canalByIdSubcanal(idSubcanal)?.idCanal
                                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)
                                viewModel.addComentario(token, idVideo, tituloNuevo, descripcion, idPadre, idCanal, isFree)
                            }
                        }
                    }
                },
                { _: String, _: String ->
                    generalConstraintLayout.removeView(addComentarioView)
                }
            )
            // Stored so addComentarioObserver can remove this overlay on success or error.
            addComentarioView = view
            generalConstraintLayout.addView(view)
            // Sized in pixels to the full screen.
            view.layoutParams.width = ConstantsHelper.getWidhtScreen(root.context)
            view.layoutParams.height = ConstantsHelper.getHeightScreen(root.context)
        }
    }

    /**
     * Asks for confirmation and on yes sends the delete; without a token it leaves the screen
     * instead.
     */
    internal fun deleteComentario(comentario: Comentario) {
        binding.apply {
            usuario.token?.let { token ->
                DialogHelper.getInstance().showTwoButtonsAlert(
                    activity as MainMobileActivity,
                    R.string.delete_comentarios,
                    R.string.delete_comentarios_desc,
                    null,
                    R.string.yes,
                    {
                        // The comment id and idVideo are unwrapped with !!, so both must be
                        // non-null when yes is tapped.
                        viewModel.deleteComentario(token, comentario.id!!, args.video.idVideo!!)
                    },
                    R.string.cancel
                )
            } ?: run {
                (activity as MainMobileActivity).onBackPressed()
            }
        }
    }

    /**
     * LOADING does nothing here, since the dialog was already opened by the details request;
     * success and error both close it.
     */
    private val datosVideoObserver = Observer<Resource<DatosVideosResponse>> { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> {
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                resource.data?.let { datosVideo ->
                    loadVideo(datosVideo)
                }
            }
            Resource.Status.ERROR -> {

                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
            }
        }
    }

    /**
     * A function of the fragment that returns the dialog's retry action; the action reopens the
     * loading dialog and repeats the details request.
     */
    private val retryMigasAction = { fragment: VideoFragment ->
        {
            val instance = DialogHelper.getInstance()
            instance.showLoadingAlert(activity as MainMobileActivity, null, true)

            fragment.viewModel.migasVideo(
                fragment.usuario.token!!,
                fragment.args.video.idVideo!!
            )
        }
    }

    /**
     * Returns the dialog's cancel action, which leaves the screen.
     */
    private val cancelMigasAction = { fragment: VideoFragment ->
        {
            (fragment.activity as MainMobileActivity).onBackPressed()
        }
    }

    /**
     * On error the loading dialog is closed and a retry or cancel choice is offered; retrying runs
     * the whole details flow again through loadMigasVideo.
     */
    private val migasVideoObserver = Observer<Resource<DetallesResponse>> { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> {
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert((activity as MainMobileActivity), null, false)
                resource.data?.let { migasVideoResponse ->
                    loadMigasVideo(migasVideoResponse)
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)

                DialogHelper.getInstance().showTwoButtonsAlert(
                    activity = activity as MainMobileActivity,
                    title = resources.getString(R.string.error_titulo_generico),
                    text = resources.getString(R.string.error_datos_video),
                    icon = R.drawable.logosportcyl,
                    button1 = resources.getString(R.string.reintentar),
                    completion1 = retryMigasAction(this),
                    button2 = resources.getString(R.string.cancel),
                    completion2 = cancelMigasAction(this)
                )
            }
        }
    }

    /**
     * Updates the like count and tint from the response with the same rules as loadVideo, finding
     * the views through requireView, so the view must exist when the response arrives.
     */
    private val likeVideoObserver = Observer<Resource<LikeResponse>> { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> {
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                resource.data?.let { likeResponse ->

                    likeResponse.likes?.let { like ->
                        requireView().findViewById<TextView>(R.id.likeTextView).text = like
                    } ?: run {
                        requireView().findViewById<TextView>(R.id.likeTextView).text = "-"
                    }

                    val liked = likeResponse.liked
                    if (liked == "1") {
                        requireView().findViewById<ImageView>(R.id.likeImageView).setColorFilter(Color.GREEN)
                        DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.likeImageView).drawable, Color.GREEN)
                    } else if (liked == null) {
                        requireView().findViewById<ImageView>(R.id.likeImageView).setColorFilter(Color.WHITE)
                        DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.likeImageView).drawable, Color.WHITE)
                    }
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
            }
        }
    }

    private val comentariosObserver = Observer<Resource<ComentariosResponse>> { resource ->
        when (resource.status) {
            // Unlike the details observer, this one opens the loading dialog itself on LOADING.
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                resource.data?.let { comentariosResponse ->
                    loadComentarios(comentariosResponse.comentarios, comentariosResponse.idComentarioPadreFree, true)
                }
            }
            // On error offers a retry that repeats the comment request; cancel only closes the
            // dialog.
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)

                DialogHelper.getInstance().showTwoButtonsAlert(
                    activity = activity as MainMobileActivity,
                    title = resources.getString(R.string.error_titulo_generico),
                    text = resources.getString(R.string.error_mobile_comentario),
                    icon = R.drawable.logosportcyl,
                    button1 = resources.getString(R.string.reintentar),
                    completion1 = retryComentariosAction(this),
                    button2 = resources.getString(R.string.cancel),
                    completion2 = {}
                )
            }
        }
    }

    /**
     * Same curried shape as retryMigasAction; token and idVideo are unwrapped with !!.
     */
    private val retryComentariosAction = { fragment: VideoFragment ->
        {
            val instance = DialogHelper.getInstance()
            instance.showLoadingAlert(activity as MainMobileActivity, null, true)

            fragment.viewModel.comentarios(
                fragment.usuario.token!!,
                fragment.args.video.idVideo!!
            )
        }
    }

    /**
     * The overlay is removed on both success and error, so a failed comment is not kept for
     * editing.
     */
    private val addComentarioObserver = Observer<Resource<ComentariosResponse>> { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                requireView().findViewById<ConstraintLayout>(R.id.generalConstraintLayout).removeView(addComentarioView)

                resource.data?.let { comentariosResponse ->
                    loadComentarios(comentariosResponse.comentarios, comentariosResponse.idComentarioPadreFree, true)
                }
            }
            // Shows a fixed error text, with no detail from the response.
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)

                requireView().findViewById<ConstraintLayout>(R.id.generalConstraintLayout).removeView(addComentarioView)

                DialogHelper.getInstance().showOKAlert(
                    activity = activity as MainMobileActivity,
                    title = resources.getString(R.string.error_titulo_generico),
                    text = resources.getString(R.string.error_mobile_add_comentario),
                    icon = R.drawable.logosportcyl,
                    completion = {}
                )
            }
        }
    }

    /**
     * On success the returned list replaces the comments and the selected tab redraws.
     */
    private val deleteComentarioObserver = Observer<Resource<ComentariosResponse>> { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                resource.data?.let { comentariosResponse ->
                    loadComentarios(comentariosResponse.comentarios, comentariosResponse.idComentarioPadreFree, true)
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)

                // When the exception provides a message it is shown under the comment-error title;
                // otherwise a generic delete error appears.
                resource.exception?.message()?.let {
                    DialogHelper.getInstance().showOKAlert(
                        activity = activity as MainMobileActivity,
                        title = resources.getString(R.string.error_comentario),
                        text = it.toString(),
                        icon = R.drawable.logosportcyl,
                        completion = {}
                    )
                } ?: run {
                    DialogHelper.getInstance().showOKAlert(
                        activity = activity as MainMobileActivity,
                        title = resources.getString(R.string.error_titulo_generico),
                        text = resources.getString(R.string.error_mobile_delete_comentario),
                        icon = R.drawable.logosportcyl,
                        completion = {}
                    )
                }
            }
        }
    }

    /**
     * Second extractor used when the first returns no files; on success it plays videoUrl, and a
     * failure is ignored, so nothing plays from this route.
     */
    private val extractorCallback = { fragment: VideoFragment ->
        object: Extractor.Callback {
            override fun onSuccess(downloadUrl: Extractor.DownloadUrl?) {
                downloadUrl?.videoUrl?.let { youtubeUrl ->
                    fragment.loadUrlVideo(youtubeUrl)
                }
            }

            override fun onFailure(throwable: Throwable?) {
                //Nothing
            }
        }
    }

    /**
     * Extracts direct stream URLs for the YouTube link and plays the entry keyed 22 when it
     * qualifies; with no file list at all it falls back to the second extractor using the bare id.
     */
    private fun getYoutubeDownloadUrl(youtubeLink: String?, idVideo: String) {
        object : YouTubeExtractor(binding.root.context) {
            override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, vMeta: VideoMeta?) {
                if (ytFiles != null) {
                    var dUrl: String = ""
                    // The entry is accepted when its height is -1 or at least 360: 720 passes, 240
                    // is rejected and leaves dUrl empty.
                    if (ytFiles!![22] != null && (ytFiles!![22].format.height == -1 || ytFiles!![22].format.height >= 360)) {
                        dUrl = ytFiles!![22].url
                    }

                    // A non-null list without an acceptable entry ends here: nothing plays and the
                    // fallback is not tried.
                    if (dUrl.isNotEmpty()) {
                        loadUrlVideo(dUrl)
                    }
                } else {
                    // Inside the anonymous extractor this refers to the extractor, so the fragment
                    // is named explicitly for the callback.
                    Extractor().extract(idVideo, extractorCallback(this@VideoFragment))
                }
            }
        }
            .extract(youtubeLink, true, true)
    }
}
