/*
 * Leanback TV search screen. The fragment is its own result provider and its own item listener, so
 * submitted queries go to SearchViewModel, and the LiveData it observes feeds results back into
 * one shared rows adapter. That adapter holds a tag row (id 1) built from
 * RestConstants.datosIniciales and, after a successful search, one video row (id 2). Clicking a
 * tag toggles it as the filter for later searches, and clicking a video opens
 * DetallesVideoActivity. Setup needs onAttach to store the host Activity before onCreate and
 * onActivityCreated use it.
 */
package com.velvenex.moduleTv.searchVideos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.leanback.widget.SearchBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.Tag
import com.velvenex.entities.isquad.Video
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.moduleTv.base.TagsPresenter
import com.velvenex.moduleTv.base.VideoPresenter
import com.velvenex.moduleTv.detallesVideo.DetallesVideoActivity

const val TAG = "SearchFragment"

class SearchFragment : SearchSupportFragment(), OnItemViewClickedListener, OnItemViewSelectedListener, SearchSupportFragment.SearchResultProvider {
    private var act: Activity? = null
    private lateinit var tagPresenter :TagsPresenter

    private var mBackgroundManager: BackgroundManager? = null
    private var mDefaultBackground: Drawable? = null

    private var mMetrics: DisplayMetrics? = null
    private lateinit var mRowsAdapter: ArrayObjectAdapter

    /**
     * Last focused video card, kept so onItemSelected can unhighlight it when focus moves.
     */
    var primerHolder:VideoPresenter.CardVideoViewHolder? = null
    /**
     * Last focused tag card, unhighlighted the same way on the next focus change.
     */
    var tagHolder:TagsPresenter.TagVideoViewHolder? = null

    /**
     * Holder of the clicked tag, kept so the next tag click can clear its selected look.
     */
    var tagSelectedHolder:TagsPresenter.TagVideoViewHolder? = null
    /**
     * Tag whose idTag is sent as the filter with each search; null means no filter.
     */
    private var tagSelected:Tag? = null

    /**
     * Lazily fetched and scoped to this fragment, so the ViewModel and its LiveData outlive view
     * recreation.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }
    private val searchVideosObserver = Observer<Resource<VideosCanalResponse>> { onSearchVideosChanged(it) }

    /**
     * prepareBackgroundManager must run before setupUIView, because it assigns the lateinit
     * mRowsAdapter that setupUIView adds the tag row to.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupEventListeners()
        prepareBackgroundManager()
        setupUIView()
    }

    /**
     * Takes the view built by the superclass, finds the search text editor inside the search frame
     * and bar, clears its hint and makes it focusable in both focus modes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater,container,savedInstanceState)
        view?.findViewById<FrameLayout>(com.velvenex.R.id.lb_search_frame)?.apply {
            val searchBar: SearchBar? = findViewById(com.velvenex.R.id.lb_search_bar)
            searchBar?.findViewById<EditText>(com.velvenex.R.id.lb_search_text_editor)?.apply{
                hint = ""
                isFocusable =true
                isFocusableInTouchMode = true
            }
        }
        return view
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.searchDataLiveData.observe(this,searchVideosObserver)
        // act is already set here, because onAttach runs before onCreate, which needs the host to
        // be an Activity.
        tagPresenter = TagsPresenter(act!!)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is Activity){
            act = context
        }
    }

    override fun onStop() {
        // Releases the background manager's hold on the window when the screen stops.
        mBackgroundManager!!.release()
        super.onStop()
    }

    override fun onDestroy() {
        mBackgroundManager = null
        super.onDestroy()
    }


    fun setupUIView(){
        if (act != null) {
            title = resources.getString(com.velvenex.R.string.lb_search_bar_hint)
            // If datosIniciales or its tags are null, no tag row is added and the adapter stays
            // empty until results arrive.
            RestConstants.datosIniciales?.tags?.let{
                val tagsAdaptador = ArrayObjectAdapter(tagPresenter)
                for (tag in it) {
                    tagsAdaptador.add(tag)
                }
                mRowsAdapter.add(ListRow(1,null,tagsAdaptador))
            }
        }
    }
    fun setupEventListeners(){
        setOnItemViewClickedListener(this)
        setOnItemViewSelectedListener(this)
        setSearchResultProvider(this)
    }

    private fun prepareBackgroundManager() {
        act?.apply {
            // Every row in the results adapter is drawn by SearchRowPresenter.
            mRowsAdapter = ArrayObjectAdapter(SearchRowPresenter(this))
            mBackgroundManager = BackgroundManager.getInstance(this)
            // Attaches to the host window so the background colour set next applies to the whole
            // screen.
            mBackgroundManager!!.attach(window)
            mDefaultBackground = ColorDrawable(ContextCompat.getColor(this, com.velvenex.R.color.primary_color))
            mBackgroundManager!!.setColor(ContextCompat.getColor(this, com.velvenex.R.color.primary_color))
            mMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(mMetrics)
        }
    }

    /**
     * Builds a video row from response.videos and puts it after the tag row. With rows [tags(1)],
     * the last index is 0 and its id is 1, so nothing is removed and the list becomes [tags,
     * results(2)]. A later search finds id 2 at index 1 and replaces it. A null video list leaves
     * the rows unchanged.
     */
    fun loadRows(response: VideosCanalResponse) {
        response.videos?.apply {
            val adaptadorVideoRecientes = ArrayObjectAdapter(VideoPresenter(act!!))
            for(video in this){
                adaptadorVideoRecientes.add(video)
            }
            // Each successful search replaces the results row of the one before, after the tag row.
            (mRowsAdapter.size() - 1).takeIf { it >= 0 && (mRowsAdapter.get(it) as ListRow).id == 2L }?.let { mRowsAdapter.removeItems(it, 1) }
            mRowsAdapter.add(ListRow(2,null,adaptadorVideoRecientes))
        }
    }

    /**
     * Leanback shows this same adapter, so changes made by setupUIView and loadRows appear
     * directly.
     */
    override fun getResultsAdapter(): ObjectAdapter {
        return mRowsAdapter
    }
    override fun onQueryTextChange(newQuery: String?): Boolean {
        Log.e("textChange","$newQuery")

        return false
    }

    /**
     * Only queries longer than two characters are sent: "ab" is ignored and "abc" searches,
     * filtered by the selected tag's id if there is one.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        Log.e("textSubmit","$query")
        if(query != null && query.length>2)
            viewModel.searchVideos(query,tagSelected?.idTag)
        return false
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // Items are handled only while a host Activity is held.
        act?.apply {
            when(item){
                is Video ->{
                    // The video is passed as an extra under DetallesVideoActivity's VIDEO key,
                    // with a scene transition from this Activity.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this)
                    this@SearchFragment.startActivity(Intent(this,DetallesVideoActivity::class.java).apply {  putExtra(DetallesVideoActivity().VIDEO,item) },options.toBundle())
                }
                is Tag->{
                    // Clicking the already selected tag clears the selection
                    tagSelected = if(tagSelected != null)
                        if(tagSelected!!.idTag == item.idTag)null else item
                    else item
                    // The presenter is told the new selection, the previous tag holder is drawn
                    // unselected, and then the clicked holder is drawn with the current selection.
                    tagPresenter.itemSelected = tagSelected
                    tagSelectedHolder?.onSelected(false,this,tagSelected)
                    if(itemViewHolder!=null && itemViewHolder is TagsPresenter.TagVideoViewHolder){
                        itemViewHolder.onSelected(true,this,tagSelected)
                    }
                    tagSelectedHolder = itemViewHolder as TagsPresenter.TagVideoViewHolder
                }
            }
        }

    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // On each focus change the previously focused card and tag are unhighlighted first, then
        // the new holder is highlighted according to its type. Tag holders get tagSelected so they
        // can still show the clicked tag.
        act?.apply {
            primerHolder?.onSelected(false)
            tagHolder?.onSelected(false,this,tagSelected)
            if(itemViewHolder!=null){
                if(itemViewHolder is VideoPresenter.CardVideoViewHolder) {
                    primerHolder = itemViewHolder
                    itemViewHolder.onSelected(true)
                }
                if(itemViewHolder is TagsPresenter.TagVideoViewHolder) {
                    tagHolder = itemViewHolder
                    itemViewHolder.onSelected(true,this,tagSelected)
                }
            }
        }
    }

    /**
     * Only a successful result that carries data changes the rows. Loading and error states leave
     * the earlier results on screen.
     */
    private fun onSearchVideosChanged(listResource: Resource<VideosCanalResponse>) {
        when(listResource.status){
            Resource.Status.SUCCESS -> {
                listResource.data?.let{
                    loadRows(it)
                }
            }
            else ->{ }
        }
    }

}
