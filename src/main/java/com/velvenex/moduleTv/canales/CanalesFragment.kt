/*
 * Shows the subchannels of one Canal as a four-column card grid. onCreate reads the Canal from the
 * activity intent and then builds the UI and registers listeners, in that order. The Canal's
 * slider URL is set as the title, which CustomTitleView loads as a banner image. Clicking a
 * Subcanal opens DetallesVideoActivity with its id. Each selection moves a white highlight from
 * the last selected card to the new one. The background manager is attached during setup and
 * released in onStop.
 */
package com.velvenex.moduleTv.canales

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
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
import androidx.lifecycle.ViewModelProvider

import com.velvenex.R
import com.velvenex.entities.isquad.Canal
import com.velvenex.entities.isquad.Subcanal
import com.velvenex.moduleTv.detallesVideo.DetallesVideoActivity

const val TAG = "CanalesFragment"

class CanalesFragment : VerticalGridSupportFragment(), OnItemViewClickedListener,
    OnItemViewSelectedListener, TitleViewAdapter.Provider {

    /**
     * Set in onAttach, which runs before onCreate. If the context is not an Activity it stays
     * null, and setup, background and click handling then do nothing.
     */
    private var act: Activity? = null

    private val viewModel: CanalesViewModel by lazy {
        ViewModelProvider(this).get(CanalesViewModel::class.java)
    }

    private lateinit var canal: Canal
    private var mBackgroundManager: BackgroundManager? = null
    private var mDefaultBackground: Drawable? = null
    private var mMetrics: DisplayMetrics? = null

    /**
     * The last highlighted card, kept so the next selection can clear its highlight.
     */
    var holder: SubcanalPresenter.SubcanalViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the extra is absent or is not a Canal.
        canal = requireActivity().intent.getSerializableExtra(CanalActivity().CANAL) as Canal
        setupUIView()
        setupEventListeners()
    }

    override fun onInflateTitleView(inflater: LayoutInflater, parent: ViewGroup, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.title_canal_view, parent, false)

    /**
     * Relies on the view inflated in onInflateTitleView being a CustomTitleView; otherwise the
     * cast throws.
     */
    override fun getTitleViewAdapter(): TitleViewAdapter = (titleView as CustomTitleView).titleViewAdapter

    override fun onStop() {
        // The manager is released whenever the fragment stops, so the background is dropped while
        // the screen is hidden.
        mBackgroundManager!!.release()
        super.onStop()
    }

    override fun onDestroy() {
        mBackgroundManager = null
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            act = context
        }
    }

    //USER INTERFACE OPTIONS//
    /////////////////////////

    fun setupUIView() {

        prepareBackgroundManager()

        act?.let { activity: Activity ->

            title = canal.urlSliderCanal

            val subcanales: List<Subcanal> = canal.subcanales

            val gridPresenter = CanalVerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_XSMALL, activity)

            // Four columns match the card width in SubcanalPresenter, which is a quarter of the
            // screen width minus a margin.
            gridPresenter.setNumberOfColumns(4)
            setGridPresenter(gridPresenter)

            // Set the presenter
            val presenter = SubcanalPresenter(activity)
            val arrayObjectAdapter = ArrayObjectAdapter(presenter)

            // Add all subchannels to the adapter
            for (subcanal in subcanales) {
                // Items are added in list order, so the grid shows them in the order the Canal
                // lists them.
                arrayObjectAdapter.add(subcanal)
            }
            adapter = arrayObjectAdapter


        }
    }


    private fun prepareBackgroundManager() {
        act?.let { activity: Activity ->
            mBackgroundManager = BackgroundManager.getInstance(activity).apply {
                attach(activity.window)
            }
            mDefaultBackground = ColorDrawable(ContextCompat.getColor(activity,R.color.primary_color))
            mBackgroundManager!!.color = ContextCompat.getColor(activity, R.color.primary_color)

            mMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(mMetrics)
        }
    }

    fun setupEventListeners() {
        setOnItemViewClickedListener(this)
        setOnItemViewSelectedListener(this)
    }

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        act?.let { activity: Activity ->
            if (item is Subcanal) {
                // Creates a scene transition bundle for the detail screen launch.
                val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle()
                val intent = Intent(activity, DetallesVideoActivity::class.java).apply {
                    // Only the subchannel id is passed; the detail screen gets the rest itself.
                    putExtra(DetallesVideoActivity().IDSUBCANAL, item.idSubcanal)
                }
                startActivity(intent, bundle)
            }
        }
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // The previous card is cleared first. When moving from card A to B, A loses its highlight,
        // holder becomes B, and B gains it. If the new item is not a Subcanal card, nothing ends
        // up highlighted.
        holder?.onSelected(false)

        (itemViewHolder as? SubcanalPresenter.SubcanalViewHolder)?.let {


            holder = it
            holder?.onSelected(true)


        }
    }



}
