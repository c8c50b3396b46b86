/*
 * Shows one section passed in the navigation arguments. It logs an analytics event, renders the
 * section's HTML description with a collapse toggle for long text, loads its banner image and
 * lists its videos in a grid card that pages as the user scrolls. setUpView sends the first
 * request with a null date cursor, and each scroll to the bottom asks for the page after the last
 * loaded video's date. Results reach the LiveData observer, which passes them to loadVideos; that
 * method appends them to listVideosSeccion and either extends the adapter or creates it. The user
 * token is parsed from the stored "datosUsuario" JSON, and the loading and error dialogs need the
 * host to be MainMobileActivity.
 */
package com.velvenex.module.seccion

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.velvenex.Application
import com.velvenex.R
import com.velvenex.databinding.FragmentSeccionBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.Video
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.module.canal.recyclerview.adapter.VideoSeccionAdapter
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.tooolsdialog.DialogHelper
import com.velvenex.tvstyling.views.GridCardView

class SeccionFragment : Fragment() {
    private var _binding: FragmentSeccionBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!
    val TAG = "SeccionFragment"
    private var adapter: VideoSeccionAdapter? = null
    /**
     * Holds every page loaded so far. Its last item's fecha is the paging cursor, and while it is
     * empty, scrolling does not request more pages.
     */
    private val listVideosSeccion = mutableListOf<Video>()
    /**
     * Set in setUpView from preferences and read again by the error dialog's retry action.
     */
    var usuario: LoginResponse? = null
    /**
     * The cursor for the next request; null asks for the first page. The scroll listener compares
     * it with the last video's date so the same page is not requested twice.
     */
    var fechaUltimoVideo: String? = null

    private val args : SeccionFragmentArgs by navArgs()

    /**
     * Created on first access, which is initViewModel during onCreate, and scoped to this
     * fragment.
     */
    private val viewModel : SeccionViewModel by lazy {
        ViewModelProvider(this).get(SeccionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing from onCreate with the fragment as owner registers the observer once per
        // fragment instance, not each time the view is rebuilt.
        initViewModel()
    }

    /**
     * LOADING shows the spinner, and SUCCESS and ERROR hide it. A SUCCESS with null data or null
     * videos only hides the spinner.
     */
    private val videosSubcanalObserver = Observer<Resource<VideosCanalResponse>> { state ->
        when(state.status){
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity,null,false)
                state.data?.let {
                    it.videos?.let { videos -> loadVideos(videos) }
                }
            }
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity,null,true)
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity,null,false)
                // Retry re-sends the request with the current fechaUltimoVideo, so it repeats the
                // page that failed. Cancel leaves the screen.
                DialogHelper.getInstance().showTwoButtonsAlert(activity as MainMobileActivity,
                    resources.getString(R.string.error_titulo_generico),
                    resources.getString(R.string.error_mobile_seccion),
                    R.drawable.logosportcyl,
                    resources.getString(R.string.reintentar),
                    {
                        DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity,null,true)
                        // Without a stored user there is no token, so the login screen opens
                        // instead.
                        usuario?.let {
                            it.token?.let { token ->
                                args.seccion.idSubcanal?.let { idSubcanal ->
                                    viewModel.videosSeccion(token,idSubcanal, fechaUltimoVideo)
                                }
                            }
                        } ?: run {
                            (activity as MainMobileActivity).toLogin()
                        }

                    },resources.getString(R.string.cancel), {
                        (activity as MainMobileActivity).onBackPressed()
                    })
            }
        }
    }

    private fun initViewModel(){
        viewModel.videosSubcanalLiveData.observe(this, videosSubcanalObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSeccionBinding.inflate(inflater,container,false)
        return binding.root
    }

    // The view goes with the binding; the fragment may live on in the back stack without it.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
    }

    private var seccionesView: GridCardView? = null

    fun setUpView(){
        val seccion = args.seccion

        FirebaseAnalytics.getInstance(binding.root.context)
            .logEvent("select_content", Bundle().also {
                it.putString("item_id", seccion.idSubcanal)
                it.putString("item_name", seccion.nombreSubCanal)
                it.putString("content_type", "seccion")
            })

        // Clears the container so that rebuilding the view does not stack a second grid card.
        binding.gridLinealLayout.removeAllViews()
        seccion.descripcionSubCanal?.let {
            // The raw HTML length is measured, tags included. For example, 150 characters is under
            // 200, so the text wraps fully and the toggle is hidden. At 250 characters the text is
            // collapsed to 5% of screen height, which is 100 px on a 2000 px screen.
            if(it.length < NUMERO_CARACTERES){
                binding.masConstraintLayout.visibility = View.GONE
                binding.descripcionSeccionTextView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.descripcionSeccionTextView.layoutParams = this
                }
            }else{
                binding.masConstraintLayout.visibility = View.VISIBLE
                // The listener below captures this same params object, edits its height and
                // assigns it back.
                binding.descripcionSeccionTextView.layoutParams.apply {
                    height = 5* ConstantsHelper.getHeightScreen(binding.root.context)/100
                    binding.descripcionSeccionTextView.minHeight = 5* ConstantsHelper.getHeightScreen(binding.root.context)/100
                    // Toggles the description between collapsed and full height
                    binding.masConstraintLayout.setOnClickListener {
                        // A WRAP_CONTENT height means the text is expanded, so a tap collapses it
                        // and switches the label and arrow. Any other height expands it.
                        binding.descripcionSeccionTextView.layoutParams.height.let { h ->
                            if(h == ViewGroup.LayoutParams.WRAP_CONTENT){
                                height = 5* ConstantsHelper.getHeightScreen(binding.root.context)/100
                                binding.masTextView.text = resources.getString(R.string.mas)
                                binding.masImageView.rotation = 0f
                            }else{
                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                binding.masTextView.text = resources.getString(R.string.menos)
                                binding.masImageView.rotation = 180f
                            }
                        }
                        // Assigning layoutParams back makes the view lay itself out again;
                        // changing only the height field would not.
                        binding.descripcionSeccionTextView.layoutParams = this
                    }
                }
            }
        }

        // No description gives an empty text.
        Html.fromHtml(seccion.descripcionSubCanal ?: "", Html.FROM_HTML_MODE_LEGACY).let {
            binding.descripcionSeccionTextView.text = it
        }
        Glide
            .with(binding.root.context)
            .load(seccion.urlSliderSubcanal)
            .centerCrop()
            .into(binding.seccionImageView)


        // The image height comes from the screen width. The params are edited in place during
        // onViewCreated, before the first layout reads them.
        binding.seccionImageView.layoutParams.apply {
            height = ConstantsHelper.getHeightCanal(ConstantsHelper.getWidhtScreen(binding.root.context))
        }
        // The grid starts without an adapter; loadVideos attaches one when the first page arrives.
        seccionesView = GridCardView(binding.root.context,null).also {
            it.setTitulo(getString(R.string.videos_de_seccion))
            it.setStyle(GridCardView.Style.CLEAR)
            it.isShowTitle(true)
        }
        // When the bottom is reached, requests the videos after the last one loaded
        binding.seccionNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(listVideosSeccion.isNotEmpty() && !v.canScrollVertically(130)){
                // The user is parsed again from preferences each time the bottom is reached.
                // canScrollVertically with a positive argument checks downward scrolling, so false
                // means the end of the content.
                val usuario = Gson().fromJson((activity as MainMobileActivity).getPrefs().getString("datosUsuario", null),
                    LoginResponse::class.java)
                listVideosSeccion.last().let {
                    // If the last video's date already equals the cursor, that page was already
                    // requested and the handler returns. This keeps repeated scroll events to one
                    // request per page. It also stops paging once a page adds no newer last video.
                    if(fechaUltimoVideo == it.fecha ){
                        return@OnScrollChangeListener
                    }else{
                        fechaUltimoVideo = it.fecha
                    }
                }
                usuario.token?.let { token ->
                    seccion.idSubcanal?.let { idSubcanal ->
                        viewModel.videosSeccion(token,idSubcanal,fechaUltimoVideo)
                    }
                }
            }
        })
        // The grid card is added only after the scroll listener is set up.
        binding.gridLinealLayout.addView(seccionesView)
        // Kept in a field so the error dialog's retry can reuse the token.
        usuario = Gson().fromJson((activity as MainMobileActivity).getPrefs().getString("datosUsuario", null),
            LoginResponse::class.java)
        usuario?.let {
            it.token?.let { token ->
                seccion.idSubcanal?.let { idSubcanal ->
                    listVideosSeccion.clear()
                    // The list, adapter and paging date are reset before a null-cursor request so
                    // a reloaded first page is not appended after old items and pages on from it.
                    fechaUltimoVideo = null
                    // The adapter is still null on first creation, so this reset applies only when
                    // setUpView runs again on an existing fragment.
                    adapter?.listVideos = ArrayList()
                    viewModel.videosSeccion(token,idSubcanal,null)
                }
            }
        } ?: run {
            (activity as MainMobileActivity).toLogin()
        }
    }

    /**
     * The adapter ?: { ... }.invoke() pattern appends a copy of the page to an existing adapter;
     * otherwise the lambda runs at once and builds the adapter from this first page. Items are
     * half the screen width, and their height is derived from that width.
     */
    private fun loadVideos(videos: List<Video>){
        listVideosSeccion.addAll(videos)
        adapter?.let {
            videos.toMutableList().let { videos ->
                it.addList(videos)
            }
        } ?: {
            adapter = VideoSeccionAdapter(binding.root.context, videos.toMutableList(), ConstantsHelper.getHeightVideo(ConstantsHelper.getWidhtScreen(binding.root.context) / 2), ConstantsHelper.getWidhtScreen(binding.root.context) / 2){
                // The click callback receives the tapped video as it. For the live subchannel
                // named in datosIniciales, it opens the web view with a chat URL built from the
                // user id and video id. Without a user id, nothing happens. Other sections open
                // the video activity.
                args.seccion.idSubcanal.let {idSubcanal ->
                    if(idSubcanal == RestConstants.datosIniciales?.subcanalDirecto){
                        val usuario = Gson().fromJson((binding.root.context.getPrefs().getString("datosUsuario", null)),
                            LoginResponse::class.java)
                        usuario.id?.let { idUsuario ->
                            bundleOf(
                                "urlWebView" to ConstantsHelper.getUrlSuperChatDirectos(idUsuario,it.idVideo!!),
                                "idVideoYoutube" to it.idVideoYoutube,
                                "video" to it
                            ).apply {
                                findNavController().navigate(R.id.webViewFragment,this)
                            }
                        }
                    }else{
                        Application.goToVideoActivity(video = it, act = activity as MainMobileActivity)
                    }
                }

            }
        }.invoke()

        // Runs after every page, so the grid card gets the adapter both when it is new and when it
        // already existed.
        seccionesView?.setAdapter(adapter!!)
    }

    companion object{
        /**
         * Description length in characters, tags included, at which the collapse toggle appears.
         */
        const val NUMERO_CARACTERES = 200
    }

}
