/*
 * Shows the videos of a channel or subchannel as a four-column grid. The channel or subchannel
 * comes from the host activity's intent. Each onResume asks the view model to load the matching
 * list, and the two LiveData observers registered in onCreate pass successful results to
 * canalRecived or subCanalRecived, which set the title and fill the grid adapter. Clicking a card
 * opens the detail screen. Selecting a card shows its info text and hides the text on the card
 * selected before it. The background manager is attached during onCreate, released in onStop and
 * dropped in onDestroy.
 */
package com.velvenex.moduleTv.videosSubcanal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.TitleViewAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.velvenex.R
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.Canal
import com.velvenex.entities.isquad.Subcanal
import com.velvenex.entities.isquad.Video
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.moduleTv.base.VideoGridPresenter
import com.velvenex.moduleTv.canales.CustomTitleView
import com.velvenex.moduleTv.detallesVideo.DetallesVideoActivity

/**
 * Java sees this as VideosCanalFragmentKt.TAG.
 */
const val TAG = "VideosCanalFragment"

class VideosCanalFragment : VerticalGridSupportFragment(), OnItemViewClickedListener,
    OnItemViewSelectedListener, TitleViewAdapter.Provider {

    private var mBackgroundManager: BackgroundManager? = null
    private var mDefaultBackground: Drawable? = null
    private var mMetrics: DisplayMetrics? = null
    private var canal: Canal? = null
    private var subcanal: Subcanal? = null
    private var act: Activity? = null //guardo la actividad para poder usarla
    var primerHolder: VideoGridPresenter.CardVideoGridViewHolder? =
        null //Holder para reutilizar con transiciones los textos de la card al pasar o enfocar

    private val viewModel: VideosCanalViewModel by lazy {
        ViewModelProvider(this).get(VideosCanalViewModel::class.java)
    }

    /**
     * Loading and error statuses are ignored, so the grid keeps what it already showed; a success
     * with null data is dropped as well.
     */
    private val videosSubcanalObserver = Observer<Resource<VideosCanalResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { data ->
                    subCanalRecived(data)
                }
            }
            else -> {
            }
        }
    }

    private val videosCanalObserver = Observer<Resource<VideosCanalResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let { data ->
                    canalRecived(data)
                }
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A channel extra takes priority, and the subchannel extra is read only when no channel
        // was passed. The key names are read from a VideosCanalActivity instance because they are
        // instance properties, not constants.
        canal = requireActivity().intent.getSerializableExtra(VideosCanalActivity().CANAL) as Canal?
        if (canal == null) {
            subcanal =
                requireActivity().intent.getSerializableExtra(VideosCanalActivity().SUBCANAL) as Subcanal?
        }

        // With the fragment as lifecycle owner, updates are delivered only while it is at least
        // started, and observation ends when it is destroyed.
        viewModel.videosCanalDataLiveData.observe(this, videosCanalObserver)
        viewModel.videosSubcanalDataLiveData.observe(this, videosSubcanalObserver)

        // setupUIView depends on act, which onAttach has already set, because onAttach runs before
        // onCreate.
        setupUIView()
        setupEventListeners()
    }

    override fun onResume() {
        super.onResume()
        canal = requireActivity().intent.getSerializableExtra(VideosCanalActivity().CANAL) as Canal?
        if (canal == null) {
            subcanal =
                requireActivity().intent.getSerializableExtra(VideosCanalActivity().SUBCANAL) as Subcanal?
        }
        // Runs on every resume, so coming back from the detail screen fetches the list again. If
        // the intent held a channel with no idCanal, subcanal was never read and nothing is
        // loaded.
        if (canal?.idCanal != null) {
            canal?.let { canal ->
                canal.idCanal?.let { id ->
                    viewModel.videosCanal(id)
                }
            }
        } else {
            subcanal?.let { subcanal ->
                subcanal.idSubcanal?.let { id ->
                    viewModel.videosSubcanal(id)
                }
            }
        }
    }

    override fun onInflateTitleView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.title_canal_view, parent, false)

    /**
     * Casts the view returned by onInflateTitleView, so title_canal_view must inflate a
     * CustomTitleView.
     */
    override fun getTitleViewAdapter(): TitleViewAdapter = (titleView as CustomTitleView).titleViewAdapter

    override fun onStop() {
        // The !! assumes prepareBackgroundManager assigned the field during onCreate, which
        // happens only when act was set.
        mBackgroundManager!!.release()
        super.onStop()
    }

    override fun onDestroy() {
        mBackgroundManager = null
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an Activity context is kept. Setup, data binding, clicks and selection are all
        // guarded by act and do nothing while it is null.
        if (context is Activity) {
            act = context
        }

    }

    fun setupUIView() {
        prepareBackgroundManager()
        // The grid presenter is built only when an activity is available. XSMALL zoom enlarges the
        // focused card slightly, and four columns fix the row width.
        act?.let { act ->

            val videoPresenter = VideoVerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_XSMALL, act)
            videoPresenter.numberOfColumns = 4
            setGridPresenter(videoPresenter)
        }
    }

    fun canalRecived(videosCanal: VideosCanalResponse) {
        act?.let { act ->
            canal?.let { canal ->
                setTitle(canal.urlSliderCanal)
                videosCanal.videos?.let { videos ->
                    val rowsAdapter = ArrayObjectAdapter(VideoGridPresenter(act))
                    for (video: Video in videos) {
                        rowsAdapter.add(video)
                    }
                    adapter = rowsAdapter
                }
            }
        }
    }

    fun subCanalRecived(videosCanal: VideosCanalResponse) {
        act?.let { act ->
            subcanal?.let { subcanal ->
                setTitle(subcanal.urlSliderSubcanal)
                videosCanal.videos?.let { videos ->
                    val rowsAdapter = ArrayObjectAdapter(VideoGridPresenter(act))
                    // At most 11 videos are shown: i runs from 0 to 10, adding one video per pass,
                    // and the twelfth pass sees i = 11 and breaks.
                    var i = 0
                    for (video: Video in videos) {
                        if (i > 10) {
                            break
                        } else {
                            rowsAdapter.add(video)
                            i += 1
                        }
                    }

                    adapter = rowsAdapter
                }
            }
        }
    }

    private fun prepareBackgroundManager() {
        act?.let { activity ->
            mBackgroundManager = BackgroundManager.getInstance(activity)
            mBackgroundManager!!.attach(activity.window)
            mDefaultBackground = ColorDrawable(Color.BLACK)
            mBackgroundManager!!.setColor(Color.BLACK)
            mMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(mMetrics)
        }
    }

    fun setupEventListeners() {
        onItemViewClickedListener = this
        setOnItemViewSelectedListener(this)
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        act?.let { activity ->
            (item as? Video)?.let { video ->

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
                val intent = Intent(activity, DetallesVideoActivity::class.java)
                intent.putExtra(DetallesVideoActivity().IDSUBCANAL, video.idSubcanal)
                startActivity(intent, options.toBundle())
            }
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?
    ) {
        act?.let {
            // The previous card's info is hidden first, so only one card shows its text at a time.
            // If the newly selected item is not a card, its text is hidden and primerHolder keeps
            // pointing at the old holder.
            primerHolder?.infoVisibility(false)
            (itemViewHolder as? VideoGridPresenter.CardVideoGridViewHolder?)?.let { holder ->
                holder.infoVisibility(true)
                primerHolder = holder
            }
        }
    }
}
