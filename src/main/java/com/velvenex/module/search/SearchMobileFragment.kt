/*
 * Runs a search screen that shows either podcasts or videos in a single grid. A query submitted in
 * the search view goes to SearchViewModel with the stored user's token and a "1" or "0" flag taken
 * from the isRadio navigation argument. The result comes back through LiveData to
 * handleSearchResult. That method drives a loading dialog and, on success, fills the grid through
 * an adapter that is built once and then refreshed with setList. onResume rebuilds the grid and
 * re-reads the user each time, so every binding access depends on the view lifetime between
 * onCreateView and onDestroyView.
 */
package com.velvenex.module.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson
import com.velvenex.Application
import com.velvenex.R
import com.velvenex.databinding.FragmentSearchMobileBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.Podcast
import com.velvenex.entities.isquad.SearchResponse
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.getPrefs
import com.velvenex.module.canal.recyclerview.adapter.VideoSeccionAdapter
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.module.podcasts.recyclerview.adapter.PodcastAdapter
import com.velvenex.tooolsdialog.DialogHelper
import com.velvenex.tvstyling.views.GridCardView

class SearchMobileFragment : Fragment() {

    val TAG: String = "SearchMobileFragment"

    private var _binding: FragmentSearchMobileBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears _binding. Any access outside that window
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Replaced with a new instance on every onResume, so adapters must be attached again after
     * each rebuild.
     */
    private var entitiesView: GridCardView? = null

    private var adapterPodcast: PodcastAdapter? = null
    private var adapterVideo: VideoSeccionAdapter? = null
    private var fechaUltimo: String? = null
    /**
     * Hold copies of the latest results only, because loadPodcast and loadVideos clear them before
     * adding.
     */
    private val listVideos = mutableListOf<Video>()
    private val listPodcast = mutableListOf<Podcast>()
    /**
     * Parsed in setUpView from the "datosUsuario" JSON preference. Gson returns null when that
     * preference is absent, and then no search is sent.
     */
    var usuario: LoginResponse? = null
    /**
     * Copied from the navigation arguments on each resume. It picks both the request flag and
     * whether podcasts or videos are shown.
     */
    private var isRadio = false

    /**
     * The last submitted query, which the error dialog's retry button sends again.
     */
    var cadena: String = ""

    private val args: SearchMobileFragmentArgs by navArgs()
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }
    /**
     * Kept in a field so that the same observer instance is registered once in onCreate.
     */
    private val searchObserver = Observer<Resource<SearchResponse>> { response ->
        handleSearchResult(response)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // Bound to the fragment's own lifecycle rather than the view's, so this single
        // registration survives view recreation. LiveData delivers results only while the fragment
        // is at least started.
        viewModel.searchLiveData.observe(this, searchObserver)
    }

    // The view goes with the binding; the fragment may live on in the back stack without it.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchMobileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setUpView()
    }

    private fun setUpView() {
        isRadio = args.isRadio
        // setUpView runs on every resume, so the old grid is removed first to keep exactly one.
        // The new grid starts without an adapter until the next result arrives.
        binding.gridLinealLayout.removeAllViews()
        entitiesView = GridCardView(binding.root.context, null)
        entitiesView?.setTitulo(getString(R.string.titulo_search))
        entitiesView?.setStyle(GridCardView.Style.CLEAR)
        entitiesView?.isShowTitle(true)
        binding.gridLinealLayout.addView(entitiesView)

        val gson = Gson()
        // The cast requires the host to be MainMobileActivity and throws ClassCastException under
        // any other activity.
        usuario = gson.fromJson(
            (activity as MainMobileActivity).getPrefs().getString("datosUsuario", null),
            LoginResponse::class.java)

        // With a logged-in user, returning to the screen empties both lists and adapters, so
        // earlier results are not kept across resumes.
        if (usuario != null && usuario?.token != null) {
            listPodcast.clear()
            listVideos.clear()
            adapterPodcast?.setList(ArrayList())
            adapterVideo?.setList(ArrayList())
        }

        initListeners()
    }

    private fun initListeners() {
        // The object implements both the AndroidX and the platform OnQueryTextListener, so it fits
        // the setter of either SearchView type.
        binding.searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                cadena = query
                usuario?.let {
                    it.token?.let {
                        // Radio mode sends "1" and any other mode sends "0". Nothing is sent
                        // without a user and token.
                        if (isRadio) {
                            viewModel.search(it, query, "1")
                        } else {
                            viewModel.search(it, query, "0")
                        }
                    }
                }
                // Returning false lets the SearchView perform its default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {

                // Typing alone never triggers a search; only submit does.
                return false
            }
        })
    }

    private fun loadPodcast(listPodcast: List<Podcast>) {
        // Each search's results replace those of the one before.
        this@SearchMobileFragment.listPodcast.clear()
        this@SearchMobileFragment.listPodcast.addAll(listPodcast)

        if (adapterPodcast != null) {
            // toMutableList gives the adapter its own copy, separate from the fragment's list.
            adapterPodcast?.setList(listPodcast.toMutableList())
        } else {
            // The adapter is built on the first result. Later results go through setList.
            adapterPodcast = PodcastAdapter(binding.root.context, listPodcast.toMutableList()) { item ->
                val action = SearchMobileFragmentDirections.searchToPodcast(item)
                val extras = FragmentNavigatorExtras()
                findNavController().navigate(action, extras)
            }
        }

        // Attached on every load because the grid may be a fresh instance created by onResume.
        entitiesView?.setAdapter(adapterPodcast!!)
    }

    private fun loadVideos(listItems: List<Video>) {
        // Each search's results replace those of the one before.
        this@SearchMobileFragment.listVideos.clear()
        this@SearchMobileFragment.listVideos.addAll(listItems)

        if (adapterVideo != null) {
            adapterVideo?.setList(listItems.toMutableList())
        } else {
            // Each card is half the screen width, using integer division, and its height is
            // derived from that width. For example, a 1080-pixel-wide screen gives 540-pixel
            // cards.
            adapterVideo = VideoSeccionAdapter(
                binding.root.context,
                listItems.toMutableList(),
                ConstantsHelper.getHeightVideo(
                    ConstantsHelper.getWidhtScreen(binding.root.context) / 2
                ),
                (ConstantsHelper.getWidhtScreen(binding.root.context) / 2),
            ) { item ->
                Application.goToVideoActivity(item, requireActivity())
            }
        }

        // Set again each time for the same reason as the podcast adapter: the grid may have been
        // rebuilt.
        entitiesView?.setAdapter(adapterVideo!!)
    }

    private fun handleSearchResult(response: Resource<SearchResponse>) {
        when (response.status) {
            // LOADING shows the loading dialog, and SUCCESS and ERROR both hide it before doing
            // anything else.
            Resource.Status.LOADING -> {
                DialogHelper.getInstance()
                    .showLoadingAlert(activity as MainMobileActivity, null, true)
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance()
                    .showLoadingAlert(activity as MainMobileActivity, null, false)
                // If the data or the chosen list is null, the grid keeps showing whatever it had
                // before.
                response.data?.let { data ->
                    if (isRadio) {
                        data.podcasts?.let {
                            loadPodcast(it)
                        }
                    } else {
                        data.videos?.let {
                            loadVideos(it)
                        }
                    }
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance()
                    .showLoadingAlert(activity as MainMobileActivity, null, false)
                // Retry resends the last query in the current mode, or goes to login when there is
                // no token. Cancel always goes to login.
                DialogHelper.getInstance().showTwoButtonsAlert(activity as MainMobileActivity,
                    resources.getString(R.string.error_titulo_generico),
                    resources.getString(R.string.error_mobile_busqueda),
                    R.drawable.logosportcyl,
                    resources.getString(R.string.reintentar),{
                        // Shows the loading dialog right away, before the new request reports
                        // LOADING.
                        DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)
                        usuario?.token?.let {
                            if (isRadio) {
                                viewModel.search(it, cadena, "1")
                            } else {
                                viewModel.search(it, cadena, "0")
                            }
                        } ?: (activity as MainMobileActivity).toLogin()
                    },
                    resources.getString(R.string.cancel), {
                        (activity as MainMobileActivity).toLogin()
                    })
            }
            else -> {}
        }
    }
}
