package com.velvenex.module.podcasts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.gson.Gson
import com.velvenex.R
import com.velvenex.databinding.FragmentPodcastBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.Podcast
import com.velvenex.entities.isquad.PodcastResponse
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.prefs
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.module.podcasts.recyclerview.adapter.PodcastAdapter
import com.velvenex.tooolsdialog.DialogHelper
import com.velvenex.tvstyling.views.CircularSeekBar

class PodcastFragment: Fragment() {

    //region Constantes
    val TAG = "PodcastFragment"
    //endregion

    //region var
    //+ Objeto usuario de SharedPreferences
    var usuario: LoginResponse? = null
    //+ lista con los podcasts
    private var listPodcast =  mutableListOf<Podcast>()
    //+ Manejador para el tiempo de los podcasts
    private val handler = Handler(Looper.getMainLooper())
    //+ Runnable para el tiempo de los podcasts
    private var runnable: Runnable? = null
    //+ exoplayer
    private lateinit var player : ExoPlayer
    //+ Sesion de la mediaSession
    private lateinit var mediaSession: MediaSessionCompat
    //+ mediaSessionConnector
    private var mediaSessionConnector: MediaSessionConnector? = null
    //+ Apdater de la lista del menu
    private var adapter: PodcastAdapter? = null
    //+ Podcast en reproduccion
    private var podcastPlayer: Podcast? = null
    //+ En el primer podcast desde se carga el primero de la lista y se marca a true si ya se ha cargado un podcast
    private var loadPodcast = false
    //+ mostrar podcastView
    private var podcastShow = false
    //+ fecha del ultimo podcast
    internal var fechaUltimoPodcast: String? = null
    //+ podcastview model
    internal val viewModel: PodcastViewModel by lazy {
        ViewModelProvider(this).get(PodcastViewModel::class.java)
    }
    //endregion

    //region Viewbinding
    private var _binding: FragmentPodcastBinding? = null
    /**
     * Non-null only from onCreateView until onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    //endregion

    //region Args
    private val args: PodcastFragmentArgs by navArgs()
    //endregion

    //region LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPodcastBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view builds its own player, media session, list adapter and time tick, so this
        // view's ones are let go with it.
        player.release()
        mediaSession.release()
        adapter = null
        runnable = null
        _binding = null
    }
    //endregion

    //region Metodos ViewModel
    /**
     * Metodo que inicializa el viewmodel
     */
    private fun initViewModel() {
        // Observed with the fragment as owner, not the view, so it is registered once in onCreate
        // and keeps receiving results across view recreation; every result goes through binding.
        viewModel.podcastLiveData.observe(this,podcastObserver)
    }

    private val podcastObserver = Observer<Resource<PodcastResponse>> {
        when(it.status) {
            Resource.Status.SUCCESS -> {
                //se oculta el loading
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                //Se cargan los podcast sobre la vista
                it.data?.podcasts?.let { list ->
                    loadPodcast(list)
                }
            }
            Resource.Status.ERROR -> {
                //se oculta el loading
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                //Mostar mensaje de error
                DialogHelper.getInstance().showTwoButtonsAlert(activity as MainMobileActivity, resources.getString(R.string.error_titulo_generico), resources.getString(R.string.error_mobile_noticias),
                    R.drawable.logosportcyl,resources.getString(R.string.reintentar),{
                        val token = usuario?.token
                        // Retrying with fechaUltimoPodcast asks again for the same page that
                        // failed, or the first page while it is still null.
                        if (usuario != null && token != null){
                            viewModel.podcast(token, fechaUltimoPodcast)
                        } else {
                            (activity as MainMobileActivity).toLogin()
                        }
                    }, resources.getString(R.string.cancel), {
                        (activity as MainMobileActivity).onBackPressed()
                    })
            }
            else -> {}
        }
    }
    //endregion

    //region View
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    override fun onPause() {
        super.onPause()
        // Stopping playback and removing the pending tick on pause; onResume starts both again.
        player.stop()
        runnable?.let { handler.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()
        // The podcast stopped on pause is prepared again at its position, and its time ticks again.
        if (podcastPlayer != null && player.playbackState == Player.STATE_IDLE) player.prepare()
        runnable?.let {
            handler.removeCallbacks(it)
            changeTimeAndSeekBar()
        }
    }

    /**
     * Metodo que prepara la vista del fragment
     */
    private fun setUpView() {
        //Viewbinding
        val vb = binding
        //Cargar imagen de la toorbar
        (activity as MainMobileActivity).setCenterToolbarImage(ContextCompat.getDrawable(vb.root.context, R.drawable.img_radio_logo))
        //recyclerview
        with(vb.podcastRecyclerView) {
            layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
            setHasFixedSize(true)
        }
        //Cogemos el usuario
        val gson = Gson()
        // Gson gives null when nothing is stored under "datosUsuario", which leads to toLogin
        // below.
        usuario = gson.fromJson((activity as MainMobileActivity).prefs.getString(
            "datosUsuario",null),
            LoginResponse::class.java)

        //Comprobamos el usuario
        val token = usuario?.token
        if (usuario != null && token != null){
            //Obtenemos los podcast
            listPodcast.clear()
            // The adapter field is let go with the view; one kept here is emptied before the
            // first page is requested again.
            adapter?.setList(mutableListOf())
            // A null date asks for the first page; later pages pass the date of the last loaded
            // item.
            viewModel.podcast(token, null)
            vb.podcastSrollView.visibility = GONE
            vb.arrowImageView.rotation = 180F
        } else {
            (activity as MainMobileActivity).toLogin()
        }
        //Preprar el reproductor exoplayer
        player = ExoPlayer.Builder(requireContext()).build()

        //inicializar mediaSession
        mediaSession = MediaSessionCompat(requireContext(), getString(R.string.app_name))

        // The connector ties the session to the player so media controls outside the app act on
        // this player.
        MediaSessionConnector(mediaSession).let {
            mediaSessionConnector = it
            it.setPlayer(player)
        }
        mediaSession.isActive = true

        //Cargar imagen de fondo
        Glide.with(vb.root.context)
            .load(R.drawable.img_radio_background)
            .circleCrop()
            .into(vb.radioCenterImageView)

        //Iniciamos todos los listener de la vista del fragment
        initListeners()
        //Si se ha recibido un podcast en los argumentos se pone en reproduccion
        args.podcast?.let {
            playerPodcast(it)
            loadPodcast = true
        }
    }
    //endregion

    //region Listener
    private fun initListeners() {
        //viewbinding
        val vb = binding
        //Listener de la lista de podcast para cargar nuevos contenidos
        vb.podcastSrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(listPodcast.isNotEmpty() && !v!!.canScrollVertically(130)) {
                // Reached while the list is non-empty and the scroll view can no longer scroll
                // down; canScrollVertically only uses the sign of its argument, so 130 just means
                // down.
                val gson = Gson()
                val usuario = gson.fromJson((activity as MainMobileActivity).prefs.getString(
                    "datosUsuario",null),
                    LoginResponse::class.java)
                // Scroll events keep firing at the bottom, so the publication date of the last
                // loaded item is used as the page cursor and a page is requested only once per new
                // last date.
                if (fechaUltimoPodcast != listPodcast.last().fechaPublicacion){
                    fechaUltimoPodcast = listPodcast.last().fechaPublicacion
                    val token = usuario.token
                    if (token != null){
                        viewModel.podcast(token, fechaUltimoPodcast)
                    }
                }

            }
        }
        //Escuchador del estado del reproductor de exoplayer
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                //si esta transmitiendo se cambia la imagen del boton pulsar
                if (isPlaying) {
                    Glide.with(vb.root.context)
                        .load(R.drawable.ic_pause_podcast)
                        .into(vb.playImageView)
                } else {
                    // Si no esta transmitiendo se cambia la imagen del boton play
                    Glide.with(vb.root.context)
                        .load(R.drawable.ic_play_podcast)
                        .into(vb.playImageView)
                }
            }
        })
        //lister para las flechas
        vb.arrowImageView.setOnClickListener {
            if (podcastShow){
                podcastShow = false
                vb.podcastSrollView.visibility = GONE
                vb.arrowImageView.rotation = 180F
                // Height is reset to 0 while hidden so the collapsed list takes no space.
                vb.podcastSrollView.layoutParams.height = 0
            } else {
                podcastShow = true
                vb.podcastSrollView.visibility = VISIBLE
                vb.arrowImageView.rotation = 0F
                // Screen height minus 50 dp, e.g. 2000 px at density 3 gives 2000 - 150 = 1850 px.
                vb.podcastSrollView.layoutParams.height = ConstantsHelper.getHeightScreen(vb.root.context) - ConstantsHelper.dpToPx(vb.root.context, 50)
            }
        }
        //Listener del boton play_pause
        vb.playImageView.setOnClickListener {
            // isPlaying is false while buffering, so a tap during buffering sets playWhenReady to
            // true rather than pausing.
            player.playWhenReady = !player.isPlaying
        }
        //Listener del boton next
        vb.nextImageView.setOnClickListener {
            podcastPlayer?.let {
                // indexOf relies on Podcast equality; if the current podcast is not in the list it
                // returns -1, and -1 < size - 1 plays the first item whenever the list has at
                // least two items.
                val index = listPodcast.indexOf(it)
                if (index < listPodcast.size - 1) {
                    playerPodcast(listPodcast[index + 1])
                }
            }
        }
        //Listener del boton previus
        vb.previusImageView.setOnClickListener {
            podcastPlayer?.let {
                // An item missing from the list gives -2 here, so nothing is played.
                val index = listPodcast.indexOf(it) - 1
                if (index >= 0) {
                    playerPodcast(listPodcast[index])
                }
            }
        }
        //Listener para compartir
        vb.shareConstraintLayout.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.url_share_podcast, podcastPlayer?.id))
            sendIntent.type = "text/plain"
            // A null title makes the system chooser use its default heading.
            startActivity(Intent.createChooser(sendIntent, null))
        }
        //Listener del circularSeekbar
        vb.circularSeekBar.setOnSeekBarChangeListener(object :CircularSeekBar.OnCircularSeekBarChangeListener{
            override fun onProgressChanged(
                circularSeekBar: CircularSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                if (fromUser){
                    // Progress is in milliseconds because the seek bar max is the podcast length
                    // in milliseconds.
                    player.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: CircularSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: CircularSeekBar) {
            }
        })
    }
    //endregion

    //region Metodo
    /**
     * Metodo para cargar los podcast sobre la vista
     */
    private fun loadPodcast(list: List<Podcast>) {
        //Viewbinding
        val vb = binding
        //agregamos los podcast a la lista que se usa posterioemente
        listPodcast.addAll(list)
        //comprobar si hay que crear el adapter o actualizar
        val currentAdapter = adapter
        // Later pages are appended to the existing adapter; only the first one creates it.
        if (currentAdapter != null) {
            currentAdapter.addList(list.toMutableList())
        } else {
            // Choosing an item collapses the list in the same way as the arrow before playing it.
            adapter = PodcastAdapter(vb.root.context,list.toMutableList()) {
                podcastShow = false
                vb.podcastSrollView.visibility = GONE
                vb.arrowImageView.rotation = 180F
                vb.podcastSrollView.layoutParams.height = 0
                playerPodcast(it)
            }
        }
        //Se la cargamos al recycler view
        vb.podcastRecyclerView.adapter = adapter
        //Si es la primera vez que cargamos el podcasts se carga el primero
        if (!loadPodcast) {
            // Only the first page received starts playback automatically; loadPodcast stays true
            // afterwards so later pages do not interrupt the current podcast.
            list.firstOrNull()?.let {
                playerPodcast(it)
            }
            loadPodcast = true
        }
    }

    /**
     * metodo que cambia el podcast en reproduccion
     */
    private fun playerPodcast(podcast: Podcast) {
        //Viewbinding
        val vb = binding

        //si esta en reproduccion se para el reproductor
        if (player.isPlaying){
            // The current stream is stopped before its media source is replaced.
            player.stop()
        }
        //se pone el podcast en reproduccion.
        podcastPlayer = podcast
        //se pone el seekbar con el maximo duracion del podcast
        vb.circularSeekBar.max = podcast.getDuracionMilisegundos()
        //se pone el titulo del podcast
        vb.tituloPodcastTextView.text = Html.fromHtml(podcast.titulo,Html.FROM_HTML_MODE_LEGACY)
        //se pone la duracion del podcast
        vb.duracionPodcastTextView.text = podcast.duracion

        //se carga en el reproductor el podcast
        val dataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(requireContext(), getString(R.string.app_name))

        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(Uri.parse(podcast.url)))
        player.run {
            // The source is set without resetting the position, so seekTo(0) below is what starts
            // each podcast from the beginning.
            setMediaSource(mediaSource,false)
            prepare()
            playWhenReady = true
            seekTo(0)
        }


        //Se rehace el runnable para cambiar el tiempo del podcast
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
        runnable = Runnable{
            // currentPosition is in milliseconds; toInt holds about 24.8 days before overflowing.
            vb.circularSeekBar.progress = player.currentPosition.toInt()
            vb.tiempoPodcastTextView.text = ConstantsHelper.getMinutesSecondHourFromMilisecond(player.currentPosition)
            // The runnable reposts itself through changeTimeAndSeekBar, so the updates continue
            // until runnable is removed and nulled.
            changeTimeAndSeekBar()
        }
        changeTimeAndSeekBar()

    }

    /**
     * metodo que cambia cada segundo el runnable
     */
    private fun changeTimeAndSeekBar() {
        runnable?.let {
            // Posts whatever runnable currently holds, one second later; does nothing once
            // runnable is null.
            handler.postDelayed(it, 1000L)
        }
    }
    //endregion
}
