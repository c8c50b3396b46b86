/*
 * Shows a TV details screen for one video as a stack of Leanback rows: the chosen video's card, a
 * row of text actions, then rows of related videos from its subchannel and channel. onCreate reads
 * the video and a subchannel id from the host activity's intent. Each onResume asks the view model
 * for that subchannel's data, and the observer passes each successful result to
 * recivedDatosSubcanal, which builds a new adapter. Clicks toggle a premium overlay, play the
 * current video, switch to another video and refetch, or open search or a channel or subchannel
 * list. Selection changes repaint the play button and move highlight state between view holders
 * kept in fields.
 */
package com.velvenex.moduleTv.detallesVideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velvenex.R
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosSubcanalResponse
import com.velvenex.entities.isquad.TextosDetalles
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.getPrefs
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.moduleTv.base.DestacadoPresenter
import com.velvenex.moduleTv.base.TextoPresenter
import com.velvenex.moduleTv.base.VideoPresenter
import com.velvenex.moduleTv.searchVideos.SearchActivity
import com.velvenex.moduleTv.videosSubcanal.VideosCanalActivity

class DetallesVideoFragment : RowsSupportFragment(), OnItemViewClickedListener,
    OnItemViewSelectedListener {

    /**
     * True while the premium overlay is up; the next click on any item only hides the overlay
     * instead of acting on that item.
     */
    private var isPremiumShow = false
    /**
     * True when the current video needs premium and the user is not premium. Clicking the video
     * then shows the overlay, and the button uses premium drawables. It starts true and stays so
     * if no video is ever found.
     */
    private var isPremium = true
    /**
     * Last selected item holder, kept so its highlight can be turned off when the selection moves.
     */
    var holder: Presenter.ViewHolder? = null

    private var mBackgroundManager: BackgroundManager? = null
    private var mDefaultBackground: Drawable? = null
    private var mMetrics: DisplayMetrics? = null

    /**
     * Replaced by a new adapter on every successful data result, not updated in place.
     */
    private var arrayObjectAdapter: ArrayObjectAdapter? = null
    private var video: Video? = null
    private var act: Activity? = null

    /**
     * Assigned in onCreate, before onResume reads it; holds an empty string when neither the video
     * nor the intent supplies an id.
     */
    private lateinit var idSubcanal: String

    // LiveData //
    private val viewModel: DetallesVideoViewModel by lazy {
        // Scoped to this fragment, so the data survives configuration changes for as long as the
        // fragment does.
        ViewModelProvider(this).get(DetallesVideoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity instances are created only to read the extra key names. The video's own
        // idSubcanal wins over the intent extra; for example, a video with "7" and an extra of "3"
        // gives "7".
        video =
            requireActivity().intent.getSerializableExtra(DetallesVideoActivity().VIDEO) as Video?
        val idSubcanal =
            requireActivity().intent.getSerializableExtra(DetallesVideoActivity().IDSUBCANAL) as String?
        this.idSubcanal = video?.idSubcanal ?: idSubcanal ?: ""
        video?.let {
            // A null, empty or "0" flag means a free video; any other value locks it unless the
            // saved prefs mark the user as premium.
            isPremium = if (it.isPremium.isNullOrEmpty() || it.isPremium == "0") {
                false
            } else {
                !ConstantsHelper.isUsuarioPremium(getPrefs(requireActivity()))
            }
        }
        // Registered in onCreate with the fragment as owner, so it is in place before the first
        // fetch in onResume.
        viewModel.datosSubcanalLiveData.observe(this, detallesVideoObserver)
    }

    /// Activity Listener ///
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for presenters, intents and casts; if it stays null, recivedDatosSubcanal builds no
        // rows.
        if(context is Activity) act = context
    }

    /// Lifecycle Listener ///
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen rebuilds the rows with fresh
        // subchannel data.
        viewModel.datosSubcanal(idSubcanal)
    }

    override fun onStop() {
        // Releases the background attached in prepareBackgroundManager, which runs from
        // onActivityCreated.
        mBackgroundManager!!.release()
        super.onStop()
    }

    override fun onDestroy() {
        mBackgroundManager = null
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listeners are registered before the background is prepared; rows only arrive later
        // through the observer.
        setupEventListeners()
        setupUIView()
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // While the overlay is showing, a click only dismisses it.
        if (isPremiumShow) {
            isPremiumShow = false
            (act as DetallesVideoActivity).hidePremium()
        } else {
            if (item is Video) {
                video?.let {
                    // Clicking the video already on display either shows the premium overlay or
                    // starts playback through the activity.
                    if (item.idVideo == it.idVideo) {
                        if (isPremium) {
                            isPremiumShow = true
                            (act as DetallesVideoActivity).showPremium()
                        } else {
                            (context as DetallesVideoActivity).loadVideo(it)
                        }

                    } else {
                        // Clicking another video makes it the current one, so recivedDatosSubcanal
                        // keeps it rather than picking a first video, and the rows are rebuilt
                        // when the fetch result reaches the observer.
                        video = item
                        // Later resumes reload the rows of this video's subchannel too.
                        idSubcanal = item.idSubcanal ?: ""
                        // Applies the same premium rule as onCreate, written as one expression.
                        isPremium = !(item.isPremium.isNullOrEmpty() || item.isPremium == "0") && !ConstantsHelper.isUsuarioPremium(getPrefs(requireActivity()))
                        viewModel.datosSubcanal(item.idSubcanal)
                    }
                }
            } else if (item is TextosDetalles) {
                act?.let {
                    // The icon entry is the TextosDetalles(null, true) added to row 1, and it
                    // opens search.
                    if (item.isIcono) {
                        startActivity(Intent(it, SearchActivity::class.java), null)
                    } else {
                        // Compares the text with the videos_canal string, case-sensitively. Any
                        // other text, in practice the videos_seccion entry, opens the subchannel
                        // list.
                        if (item.texto.equals(resources.getString(R.string.videos_canal), false)) {
                            // The channel is looked up from the current video's subchannel id and
                            // may be null when datosIniciales is null.
                            val canal = RestConstants.datosIniciales?.canalByIdSubcanal(
                                video?.let { video -> video.idSubcanal })
                            val extras = ActivityOptionsCompat.makeSceneTransitionAnimation(it)
                            val intent = Intent(it, VideosCanalActivity::class.java!!)
                            intent.putExtra(VideosCanalActivity().CANAL, canal)
                            startActivity(intent, extras.toBundle())
                        } else {
                            val subcanal = RestConstants.datosIniciales?.subcanalById(
                                video?.let { video -> video.idSubcanal })
                            val extras = ActivityOptionsCompat.makeSceneTransitionAnimation(it)
                            val intent = Intent(it, VideosCanalActivity::class.java!!)
                            intent.putExtra(VideosCanalActivity().SUBCANAL, subcanal)
                            startActivity(intent, extras.toBundle())
                        }

                    }
                }

            }
        }
    }

    /**
     * Holder of the card in row 0, kept so its button can switch back to the unfocused drawable
     * once focus leaves that row.
     */
    var primerHolder: VideoDetallePresenter.CardVideoDetalleViewHolder? = null
    /**
     * Holder of the highlighted entry in row 1, cleared whenever the selection changes.
     */
    var textoHolder: TextoPresenter.TextViewHolder? = null
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (row != null) {
            // Row id 0 is the current video's row built in recivedDatosSubcanal; focusing it shows
            // the focused premium or play drawable.
            if (row.id.toInt() == 0) {
                itemViewHolder?.let {
                    primerHolder = itemViewHolder as VideoDetallePresenter.CardVideoDetalleViewHolder
                    primerHolder!!.verVideoConstraintLayout.background =
                        if (isPremium) resources.getDrawable(
                            R.drawable.btn_premium_focus,
                            null
                        ) else resources.getDrawable(R.drawable.btn_ver_video_focus, null)
                }
            } else {
                // Any other row restores the unfocused drawable on the card saved earlier, if one
                // was saved.
                primerHolder?.let {
                    primerHolder!!.verVideoConstraintLayout.background =
                        if (isPremium) resources.getDrawable(
                            R.drawable.btn_premium,
                            null
                        ) else resources.getDrawable(R.drawable.btn_ver_video, null)
                }
            }

            // Clears the previous text highlight before highlighting the newly selected entry,
            // which happens only when the new row is row 1.
            textoHolder?.let {
                textoHolder!!.onSelected(false, act!!)
                textoHolder = null
            }
            if (row.id.toInt() == 1) {
                itemViewHolder?.let {
                    textoHolder = itemViewHolder as TextoPresenter.TextViewHolder?
                    textoHolder!!.onSelected(true, act!!)
                }
            }

            // Turns off the previous card's highlight and turns on the new one. Only video and
            // featured card holders react, but any holder is stored.
            holder?.let {
                if (it is VideoPresenter.CardVideoViewHolder)
                    it.onSelected(false)
                else if (it is DestacadoPresenter.DestacadaViewHolder)
                    it.onSelected(false)
            }
            holder = itemViewHolder
            if (itemViewHolder is VideoPresenter.CardVideoViewHolder)
                itemViewHolder.onSelected(true)
            else if (itemViewHolder is DestacadoPresenter.DestacadaViewHolder)
                itemViewHolder.onSelected(true)
        }
    }


    fun setupUIView() {
        prepareBackgroundManager()
    }

    /**
     * Attaches the Leanback background to the activity window and fills it with primary_color,
     * storing a matching default drawable and the display metrics.
     */
    private fun prepareBackgroundManager() {
        act?.let { act ->
            mBackgroundManager = BackgroundManager.getInstance(act)
            mBackgroundManager!!.attach(act.window)
            mDefaultBackground = ColorDrawable(
                act.let { act ->
                    ContextCompat.getColor(
                        act,
                        com.velvenex.R.color.primary_color
                    )
                })
            mBackgroundManager!!.setColor(
                act.let { act ->
                    ContextCompat.getColor(
                        act,
                        com.velvenex.R.color.primary_color
                    )
                })
            mMetrics = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(mMetrics)
        }
    }

    fun setupEventListeners() {
        setOnItemViewClickedListener(this)
        setOnItemViewSelectedListener(this)
    }

    /**
     * Builds rows with ids 0 (card), 1 (texts), 2 (section latest), 3 (section featured), 4 (first
     * channel featured), 5 (other channel featured), then 5 or 6 for channel latest. Rows with
     * nothing left to show are skipped.
     */
    fun recivedDatosSubcanal(datos: DatosSubcanalResponse)  {
        // Runs only when there is no video yet: it takes the first of the section's latest videos
        // and computes its premium flag.
        video ?: let {
            video = datos.ultimosVideosSeccion?.firstOrNull()
            video?.let {
                isPremium = if (it.isPremium.isNullOrEmpty() || it.isPremium == "0") {
                    false
                } else {
                    !ConstantsHelper.isUsuarioPremium(getPrefs(requireActivity()))
                }
            }

        }
        // If there is still no video, for example because the section list is empty, no adapter is
        // set.
        video?.let { video ->
            act?.let { act ->

                arrayObjectAdapter = ArrayObjectAdapter(DetallesRowPresenter(act))

                // The presenter receives isPremium at build time, so the card reflects the flag
                // computed just above.
                val cardPresenter = VideoDetallePresenter(act, isPremium)
                var listRowAdapter = ArrayObjectAdapter(cardPresenter)
                listRowAdapter.add(video)
                var row = ListRow(0L, null, listRowAdapter)
                arrayObjectAdapter?.add(row)

                val cardTextoPresenter = TextoPresenter(act)
                listRowAdapter = ArrayObjectAdapter(cardTextoPresenter)
                // Three entries: the search icon, the section videos text and the channel videos
                // text.
                listRowAdapter.add(TextosDetalles(null, true))
                listRowAdapter.add(TextosDetalles(resources.getString(R.string.videos_seccion), false))
                listRowAdapter.add(TextosDetalles(resources.getString(R.string.videos_canal), false))
                row = ListRow(1L, null, listRowAdapter)
                arrayObjectAdapter?.add(row)

                datos.ultimosVideosSeccion?.let {
                    val cardUltimosSeccPresenter = VideoPresenter(act)
                    listRowAdapter = ArrayObjectAdapter(cardUltimosSeccPresenter)
                    for (vid in it) {
                        // Drops the current video from the related rows; for example, a section
                        // list of three videos that includes it gives two cards.
                        if (vid.idVideo != video.idVideo)
                            listRowAdapter.add(vid)
                    }
                    if (listRowAdapter.size() > 0) {
                        val headerUltimosSec = HeaderItem(2, getString(R.string.ultimos_seccion))
                        row = ListRow(headerUltimosSec, listRowAdapter)
                        arrayObjectAdapter?.add(row)
                    }
                }

                // Unlike the other video rows, the section's featured row does not exclude the
                // current video.
                datos.videosDestacadosSeccion?.let {
                    if (it.isNotEmpty()) {
                        val cardUltimosPresenter = VideoPresenter(act)
                        listRowAdapter = ArrayObjectAdapter(cardUltimosPresenter)
                        for (vid in it) {
                            listRowAdapter.add(vid)
                        }
                        if (listRowAdapter.size() > 0) {
                            val headerUltimos = HeaderItem(3, getString(R.string.destacados_seccion))
                            row = ListRow(headerUltimos, listRowAdapter)
                            arrayObjectAdapter?.add(row)
                        }
                    }
                }

                // Header id for the later rows: it stays 4 when the channel has no featured list,
                // so the last row gets 5; otherwise it becomes 5 and the last row gets 6.
                var id = 4L
                datos.videosDestacadosCanal?.let {
                    if (it.isNotEmpty()) {
                        // The first featured channel video gets its own header-less row 4, unless
                        // it is the current video. The rest go to row 5; for example, featured [A,
                        // B, C] with current B gives A in row 4 and C in row 5.
                        val primer = it.firstOrNull()
                        primer?.let {
                            if (it.idVideo != video.idVideo) {
                                val cardDestacadoPresenter = DestacadoPresenter(act)
                                listRowAdapter = ArrayObjectAdapter(cardDestacadoPresenter)
                                listRowAdapter.add(it)
                                row = ListRow(4L, null, listRowAdapter)
                                arrayObjectAdapter?.add(row)
                            }
                        }

                        id = 5
                        val cardUltimosPresenter = VideoPresenter(act)
                        listRowAdapter = ArrayObjectAdapter(cardUltimosPresenter)
                        for (vid in it.drop(1)) {
                            if (vid.idVideo != video.idVideo)
                                listRowAdapter.add(vid)
                        }
                        if (listRowAdapter.size() > 0) {
                            val headerUltimos = HeaderItem(id, getString(R.string.destacados_canal))
                            row = ListRow(headerUltimos, listRowAdapter)
                            arrayObjectAdapter?.add(row)
                        }
                    }
                }

                // Advances past the featured channel row id, so the channel latest row gets the
                // next number.
                id ++
                datos.ultimosVideosCanal?.let {
                    if (it.isNotEmpty()) {
                        val cardUltimosPresenter = VideoPresenter(act)
                        listRowAdapter = ArrayObjectAdapter(cardUltimosPresenter)
                        for (vid in it) {
                            if (vid.idVideo != video.idVideo)
                                listRowAdapter.add(vid)
                        }
                        if (listRowAdapter.size() > 0) {
                            val headerUltimos = HeaderItem(id, getString(R.string.ultimos_canal))
                            row = ListRow(headerUltimos, listRowAdapter)
                            arrayObjectAdapter?.add(row)
                        }
                    }
                }
                // Setting the adapter replaces all displayed rows, and the selection returns to
                // the top row with a smooth scroll.
                adapter = arrayObjectAdapter
                setSelectedPosition(0, true)
            }
        }
    }

    ///// Observers ///////
    private val detallesVideoObserver = Observer<Resource<DatosSubcanalResponse>>{resource ->
        when (resource.status) {
            // Only SUCCESS results with data build rows; loading and error states are ignored and
            // leave the current rows as they are.
            Resource.Status.SUCCESS -> {
                resource.data?.let { recivedDatosSubcanal(it) }
            }
            else -> {}
        }
    }

}
