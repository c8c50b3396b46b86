/*
 * Shows the videos of one tag in a grid and loads more pages as the user scrolls to the bottom.
 * The data path starts in onCreate, which subscribes videosTagObserver to the view model. Each
 * onResume, setUpView rebuilds the grid and asks for the first page with the token stored under
 * "datosUsuario". The observer then hands each page to loadVideos, which appends it to
 * listVideosTag and the shared adapter. The scroll listener uses the fecha of the last loaded
 * video as the cursor for the next request, and fechaUltimoVideo keeps the same cursor from being
 * sent twice.
 */
package com.velvenex.module.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.velvenex.Application
import com.velvenex.R
import com.velvenex.databinding.FragmentTagBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.Video
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.getPrefs
import com.velvenex.module.canal.recyclerview.adapter.VideoSeccionAdapter
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.tooolsdialog.DialogHelper
import com.velvenex.tvstyling.views.GridCardView

class TagFragment : Fragment() {

    private var _binding: FragmentTagBinding? = null
    /**
     * Throws if used while _binding is null, i.e. before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    val TAG = "TagFragment"

    private val args by navArgs<TagFragmentArgs>()
    private var tagVideosView: GridCardView? = null
    private var adapter: VideoSeccionAdapter? = null
    internal val viewModel: TagViewModel by lazy {
        ViewModelProvider(this).get(TagViewModel::class.java)
    }
    /**
     * Cursor already requested; stays null until the first scroll-triggered page request.
     */
    private var fechaUltimoVideo:String? = null
    /**
     * Every video loaded so far across all pages, in arrival order; its last element supplies the
     * next page cursor.
     */
    private var listVideosTag  = mutableListOf<Video>()
    /**
     * Saved by setUpView so the error dialog's retry can reuse the token without reading prefs
     * again.
     */
    var usuario : LoginResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // Registered once here with the fragment as owner, so the repeated setUpView calls in
        // onResume do not stack observers.
        viewModel.videosTagLiveData.observe(this, videosTagObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen clears the loaded list and fetches the
        // first page again.
        setUpView()
    }

    // The view goes with the binding; the fragment may live on in the back stack without it.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setUpView() = binding.run {
        // fondoTag is used as a drawable resource id.
        backgroundTagView.background = resources.getDrawable(args.fondoTag,null)

        val tag = args.tag

        tagTextView.text = tag.nombreTag

        // Cleared first so each resume replaces the grid instead of adding a second one below it.
        gridTagLinealLayout.removeAllViews()

        tagVideosView = GridCardView(binding.root.context, null).also {
           it.setTitulo( getString(R.string.videos_del_tag))
        }

        tagVideosView?.setStyle(GridCardView.Style.CLEAR)
        tagVideosView?.isShowTitle(true)

        tagNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
            if(listVideosTag.isNotEmpty()){
                // end of the list reached: load the videos after the last one shown
                if (!v.canScrollVertically(130)) {
                val gson = Gson()
                val response = gson.fromJson((activity as MainMobileActivity).getPrefs().getString("datosUsuario", null), LoginResponse::class.java)
                    // Example: page one ends with a video dated A. At the bottom, null differs
                    // from A, so A is stored and the page after A is requested. Further scroll
                    // events see A equal to A and do nothing until the next page makes B the last
                    // date.
                    if(fechaUltimoVideo != listVideosTag.last().fecha){
                        fechaUltimoVideo = listVideosTag.last().fecha
                        // With no token nothing is requested here, unlike setUpView, which sends
                        // the user to login.
                        response.token?.let { token ->
                            tag.idTag?.let { idTag ->
                                viewModel.videosTags(token, idTag, fechaUltimoVideo)
                            }
                        }
                    }
                }
            }
        })

        gridTagLinealLayout.addView(tagVideosView)
        val gson = Gson()
        val response = gson.fromJson(binding.root.context.getPrefs().getString("datosUsuario", null), LoginResponse::class.java).also { usuario = it }
        // toLogin also runs when no user is stored or idTag is null, because a let then yields
        // null.
        response?.token?.let { token ->
            tag.idTag?.let { idTag ->
                listVideosTag.clear()
                // The first page is asked for again, so paging starts over from it.
                fechaUltimoVideo = null
                // The existing adapter is emptied rather than dropped, so loadVideos appends the
                // new first page to it.
                if (adapter != null)
                    adapter?.setList(arrayListOf())
                // A null date asks for the first page.
                viewModel.videosTags(token, idTag, null)
            }
        } ?: (activity as MainMobileActivity).toLogin()
    }

    /**
     * On the first page it creates the adapter with cards half the screen wide and a height
     * derived from that width. On later pages it appends to the same adapter. A tapped video opens
     * the video screen.
     */
    private fun loadVideos(videos: List<Video>): Unit = binding.run {
        listVideosTag.addAll(videos)
        if (adapter != null)
            adapter?.addList(videos.toMutableList())
        else {
            adapter = VideoSeccionAdapter(
                binding.root.context,
                videos.toMutableList(),
                ConstantsHelper.getHeightVideo(ConstantsHelper.getWidhtScreen(binding.root.context) / 2),
                ConstantsHelper.getWidhtScreen(binding.root.context) / 2
            ) { video ->
                Application.goToVideoActivity(video, activity as MainMobileActivity)
            }
        }
        // Set on every call because setUpView may have created a new GridCardView since the
        // adapter was built.
        tagVideosView?.setAdapter(adapter!!)
    }

    private val videosTagObserver = Observer<Resource<VideosCanalResponse>> { resource ->
        when (resource.status) {
            // The loading alert opened here is closed by both the SUCCESS and the ERROR branch.
            Resource.Status.LOADING -> DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null,true)
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null,false)
                // If data or videos is null, nothing is added, but the alert is still closed.
                resource.data?.let {
                    it.videos?.let { videos ->
                        loadVideos(videos)
                    }
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null,false)
                DialogHelper.getInstance().showTwoButtonsAlert(
                    activity as MainMobileActivity,
                    resources.getString(R.string.error_titulo_generico),
                    resources.getString(R.string.error_mobile_tag),
                    R.drawable.logosportcyl,
                    resources.getString(R.string.reintentar),{
                        // Retry asks for the first page again (null date) with the token saved in
                        // usuario. With no saved token it goes to login.
                        DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null,true)
                        usuario?.token?.let { token ->
                            args.tag.idTag?.let { idTag ->
                                viewModel.videosTags(token, idTag, null)
                            }
                        } ?: (activity as MainMobileActivity).toLogin()  },
                    resources.getString(R.string.cancel),{ (activity as MainMobileActivity).onBackPressed() }
                )
            }
        }
    }
}
