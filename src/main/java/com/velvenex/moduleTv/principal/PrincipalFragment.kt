/*
 * Builds the TV home screen as a vertical list of leanback rows filled from one initial-data
 * response, and reacts to clicks and focus on their cards. The lifecycle drives the flow: onCreate
 * observes the view model's LiveData, onActivityCreated wires the listeners and the background,
 * and every onResume asks the view model to fetch again. When a SUCCESS arrives,
 * handleDatosIniciales rebuilds the whole row adapter from scratch and replaces the fragment's
 * adapter. onItemClicked opens a video or channel screen, and onItemSelected keeps one card
 * highlighted through the holder field.
 */
package com.velvenex.moduleTv.principal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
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
import com.velvenex.entities.isquad.Canal
import com.velvenex.entities.isquad.DatosInicialesResponse
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.getPrefs
import com.velvenex.moduleTv.base.DestacadoPresenter
import com.velvenex.moduleTv.base.VideoNumberPresenter
import com.velvenex.moduleTv.base.VideoPresenter
import com.velvenex.moduleTv.canales.CanalActivity
import com.velvenex.moduleTv.detallesVideo.DetallesVideoActivity
import com.velvenex.moduleTv.main.MainActivity

/**
 * Top-level public constant, visible package-wide as com.velvenex.moduleTv.principal.TAG.
 */
const val TAG = "PrincipalFragment"

class PrincipalFragment : RowsSupportFragment(), OnItemViewClickedListener, OnItemViewSelectedListener {

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
     * changes and keeps the last response; lazy defers creation to the first access in onCreate.
     */
    private val viewModel: PrincipalViewModel by lazy {
        ViewModelProvider(this).get(PrincipalViewModel::class.java)
    }

    private var mBackgroundManager: BackgroundManager? = null
    private var mDefaultBackground: Drawable? = null
    private var mMetrics: DisplayMetrics? = null

    /**
     * Cached in onAttach only when the context is an Activity; every act?.let block below does
     * nothing while it is null.
     */
    private var act: Activity? = null

    private var arrayObjectAdapter: ArrayObjectAdapter? = null

    /**
     * The card holder that last got focus; onItemSelected turns its highlight off before
     * highlighting the next one.
     */
    private var holder: Presenter.ViewHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Activity) {
            act = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With the fragment as owner, updates arrive only while it is started and the observer is
        // removed on destroy. datosInicialesObserver is already set here because property
        // initializers run in the constructor, before onCreate.
        viewModel.datosInicialesDataLiveData.observe(this, datosInicialesObserver)
    }

    private val datosInicialesObserver = Observer<Resource<DatosInicialesResponse>> { res -> handleDatosIniciales(res) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupEventListeners()
        setupUIView()
    }

    fun setupUIView() {
        act?.let {
            // Resets the mostrarCambio preference to false each time this runs; apply writes it
            // asynchronously.
            val editor = it.getPrefs().edit()
            editor.putBoolean("mostrarCambio", false)
            editor.apply()
        }

        prepareBackgroundManager()
    }

    /**
     * Attaches the leanback BackgroundManager to the activity window and paints it with
     * primary_color; onStop relies on this having run, since it dereferences mBackgroundManager
     * with !!.
     */
    private fun prepareBackgroundManager() {
        act?.let {
            mBackgroundManager = BackgroundManager.getInstance(it)
            mBackgroundManager!!.attach(it.window)
            mDefaultBackground = ColorDrawable(ContextCompat.getColor(it, R.color.primary_color))
            mBackgroundManager!!.color = ContextCompat.getColor(it, R.color.primary_color)
            mMetrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(mMetrics)
        }
    }

    fun setupEventListeners() {
        onItemViewSelectedListener = this
        onItemViewClickedListener = this
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, so coming back from a detail screen reloads the data and
        // rebuilds all rows.
        onLoadView()
    }

    override fun onStop() {
        // Requires prepareBackgroundManager to have set the manager; releasing it gives up its
        // hold on the window background while the fragment is stopped.
        mBackgroundManager!!.release()
        super.onStop()
    }

    override fun onDestroy() {
        mBackgroundManager = null
        super.onDestroy()
    }

    fun onLoadView() {
        // Results come back through datosInicialesObserver into handleDatosIniciales.
        act?.let { viewModel.datosIniciales() }
    }

    /**
     * Only SUCCESS with non-null data changes the screen; loading and error fall into the empty
     * else branch, so the rows already shown stay. Rows are added in a fixed order, and each row's
     * id comes from the running counter. Example: with slider, directos and últimos directos all
     * present and non-empty, they get ids 0, 1 and 2.
     */
    private fun handleDatosIniciales(res: Resource<DatosInicialesResponse>) {
        when (res.status) {
            Resource.Status.SUCCESS -> {
                act?.let { act ->
                    res.data?.let { datos ->

                        (act as MainActivity).getPrefs().edit {
                            putString("urlPremium", datos.urlImagenPremium)
                        }

                        // PrincipalRowPresenter chooses each row's style from its ListRow id, so
                        // the ids picked below decide which rows zoom on focus.
                        val rowPresenter = PrincipalRowPresenter(act)
                        arrayObjectAdapter = ArrayObjectAdapter(rowPresenter)

                        // Starts at 0, which equals PrincipalRowPresenter.idNotEvent, and is
                        // advanced after rows so that most rows get distinct ids.
                        var id = 0L

                        datos.slider?.let { slider ->

                            val cardPresenter = CarruselPresenter(act, slider)
                            val listRowAdapter = ArrayObjectAdapter(cardPresenter)

                            slider.forEach { video -> listRowAdapter.add(video) }

                            // The slider row uses idNotEvent and has no header, so it gets the
                            // no-zoom presenter. If slider is null, id is still 0 and the next row
                            // added also gets id 0 and the no-zoom presenter.
                            val listRow = ListRow(PrincipalRowPresenter.idNotEvent, null, listRowAdapter)
                            arrayObjectAdapter?.add(listRow)

                            id++

                        }

                        // Directos
                        datos.directos?.let { directos ->
                            if (directos.isNotEmpty()) {
                                val cardPresenter = VideoPresenter(act)
                                val listRowAdapter = ArrayObjectAdapter(cardPresenter)

                                directos.forEach { video -> listRowAdapter.add(video) }

                                val headerItem =
                                    HeaderItem(id, getString(R.string.directos))
                                val listRow = ListRow(id, headerItem, listRowAdapter)
                                arrayObjectAdapter?.add(listRow)
                            }


                            // id advances even when directos is empty and no row was added, so ids
                            // can skip numbers; the same holds for últimos directos.
                            id++
                        }

                        // Últimos directos
                        datos.ultimosDirectos?.let { ultimosDirectos ->
                            if (ultimosDirectos.isNotEmpty()) {
                                val cardPresenter = VideoPresenter(act)
                                val listRowAdapter = ArrayObjectAdapter(cardPresenter)

                                ultimosDirectos.forEach { video -> listRowAdapter.add(video) }

                                val headerItem =
                                    HeaderItem(id, getString(R.string.ultimos_directos))
                                val listRow = ListRow(id, headerItem, listRowAdapter)
                                arrayObjectAdapter?.add(listRow)
                            }


                            id++
                        }

                        datos.ultimosVideos?.let { ultimosV ->

                            val cardPresenter = VideoPresenter(act)
                            val listRowAdapter = ArrayObjectAdapter(cardPresenter)

                            ultimosV.forEach { video -> listRowAdapter.add(video) }

                            val headerItem =
                                HeaderItem(id, getString(R.string.ultimos))
                            val listRow = ListRow(id, headerItem, listRowAdapter)
                            arrayObjectAdapter?.add(listRow)

                            id++

                        }

                        val cardPresenterCanales = CanalPresenter(act)
                        val listRowAdapterCanales = ArrayObjectAdapter(cardPresenterCanales)

                        // canales is read without a null check here and again at the end, so the
                        // response must always carry that list.
                        datos.canales.forEach { canal -> listRowAdapterCanales.add(canal) }

                        val headerItemCanales = HeaderItem(id, getString(R.string.canales))
                        val listRowCanales = ListRow(id, headerItemCanales, listRowAdapterCanales)

                        arrayObjectAdapter?.add(listRowCanales)

                        id++

                        datos.canales.forEach { canal ->

                            canal.videos?.let { videos ->
                                if (videos.isNotEmpty()) {

                                    // One row is added per channel that has videos, titled with
                                    // the channel's name. id is not advanced inside this loop, so
                                    // all these rows share one id, which the next row added also
                                    // uses.
                                    val cardPresenterSeries = VideoPresenter(act)
                                    val listRowAdapterSeries = ArrayObjectAdapter(cardPresenterSeries)

                                    videos.forEach { video -> listRowAdapterSeries.add(video) }

                                    val headerItemSeries =
                                        HeaderItem(
                                            id,
                                            canal.nombreCanal
                                        )
                                    val listRowSeries =
                                        ListRow(id, headerItemSeries, listRowAdapterSeries)
                                    arrayObjectAdapter?.add(listRowSeries)
                                }

                            }

                        }

                        // The first featured video gets its own row, the rest follow in an untitled row
                        datos.videosDestacados?.let { destacados ->

                            destacados.firstOrNull()?.let {
                                // The first featured video is drawn alone with DestacadoPresenter.
                                // Its ListRow id is idNotEvent, so it gets the no-zoom presenter,
                                // while its header takes the running id.
                                val cardPresenterDestacado = DestacadoPresenter(act)
                                val listRowAdapterDestacado = ArrayObjectAdapter(cardPresenterDestacado)

                                listRowAdapterDestacado.add(it)

                                val headerItemDestacado = HeaderItem(id, getString(R.string.destacados))
                                val listRowDestacado = ListRow(PrincipalRowPresenter.idNotEvent, headerItemDestacado, listRowAdapterDestacado)
                                arrayObjectAdapter?.add(listRowDestacado)

                                id++
                            }

                            val cardPresenterVideosDestacados = VideoPresenter(act)
                            val listRowAdapterVideosDestacados = ArrayObjectAdapter(cardPresenterVideosDestacados)

                            // drop(1) skips the video already shown above. This row is added even
                            // when destacados has zero or one item, which gives an empty untitled
                            // row. Example: 3 featured videos give one row with video 0 and
                            // another with videos 1 and 2.
                            destacados.drop(1).forEach { li -> listRowAdapterVideosDestacados.add(li) }

                            val headerItemMas = HeaderItem(id, "")
                            val listRowMas = ListRow(id, headerItemMas, listRowAdapterVideosDestacados)
                            arrayObjectAdapter?.add(listRowMas)

                            id++

                        }

                        datos.masVistosHoy?.let {
                            val cardPresenterMasVistosHoy = VideoNumberPresenter(act)
                            val listRowAdapterMasVistosHoy = ArrayObjectAdapter(cardPresenterMasVistosHoy)

                            // Writes each item's 1-based rank in list order (1, 2, 3 and so on)
                            // into numero before adding it. The count restarts on every rebuild,
                            // so ranks follow the current response.
                            var count = 0
                            it.forEach { li ->
                                count++
                                li.numero = count
                                listRowAdapterMasVistosHoy.add(li)
                            }

                            val headerItemMasVistosHoy = HeaderItem(
                                id,
                                getString(R.string.mas_vistos_hoy)
                            )
                            val listRowMasVistosHoy =
                                ListRow(id, headerItemMasVistosHoy, listRowAdapterMasVistosHoy)
                            arrayObjectAdapter?.add(listRowMasVistosHoy)

                            id++
                        }

                        datos.masVistosSemana?.let {
                            val cardPresenterMasVistosSemana = VideoPresenter(act)
                            val listRowAdapterMasVistosSemana =
                                ArrayObjectAdapter(cardPresenterMasVistosSemana)

                            it.forEach { li -> listRowAdapterMasVistosSemana.add(li) }

                            val headerItemMasVistosSemana = HeaderItem(
                                id,
                                getString(R.string.mas_vistos_semana)
                            )
                            val listRowMasVistosSemana =
                                ListRow(id, headerItemMasVistosSemana, listRowAdapterMasVistosSemana)
                            arrayObjectAdapter?.add(listRowMasVistosSemana)

                            id++
                        }

                        datos.masVistosMes?.let {
                            val cardPresenterMasVistosMes = VideoPresenter(act)
                            val listRowAdapterMasVistosMes = ArrayObjectAdapter(cardPresenterMasVistosMes)

                            it.forEach { li -> listRowAdapterMasVistosMes.add(li) }

                            val headerItemMasVistosMes = HeaderItem(
                                id,
                                getString(R.string.mas_vistos_mes)
                            )
                            val listRowMasVistosMes =
                                ListRow(id, headerItemMasVistosMes, listRowAdapterMasVistosMes)
                            arrayObjectAdapter?.add(listRowMasVistosMes)

                            id++
                        }

                        datos.masVistosTresMeses?.let {
                            val cardPresenterMasVistosTresMeses = VideoPresenter(act)
                            val listRowAdapterMasVistosTresMeses =
                                ArrayObjectAdapter(cardPresenterMasVistosTresMeses)

                            it.forEach { li -> listRowAdapterMasVistosTresMeses.add(li) }

                            val headerItemMasVistosTresMeses = HeaderItem(
                                id,
                                getString(R.string.mas_vistos_tres)
                            )
                            val listRowMasVistosTresMeses =
                                ListRow(id, headerItemMasVistosTresMeses, listRowAdapterMasVistosTresMeses)
                            arrayObjectAdapter?.add(listRowMasVistosTresMeses)

                            id++
                        }


                        // One row per tag, titled nombreTag; videosTag!! throws
                        // NullPointerException if any tag has no list.
                        datos.tags?.forEach { tag ->

                            val cardPresenterSeries = VideoPresenter(act)
                            val listRowAdapterSeries = ArrayObjectAdapter(cardPresenterSeries)

                            tag.videosTag!!.forEach { video -> listRowAdapterSeries.add(video) }

                            val headerItemSeries = HeaderItem(id, tag.nombreTag)
                            val listRowSeries = ListRow(id, headerItemSeries, listRowAdapterSeries)
                            arrayObjectAdapter?.add(listRowSeries)

                            id++
                        }

                        // The same channels as the earlier channel row, drawn again at the bottom
                        // with CanalHorizontalPresenter.
                        val cardPresenterCanalesHorizontal = CanalHorizontalPresenter(act)
                        val listRowAdapterCanalesHorizontal = ArrayObjectAdapter(cardPresenterCanalesHorizontal)

                        datos.canales.forEach { canal -> listRowAdapterCanalesHorizontal.add(canal) }

                        val headerItemCanalesHorizontal = HeaderItem(id, getString(R.string.canales))
                        val listRowCanalesHorizontal = ListRow(id, headerItemCanalesHorizontal, listRowAdapterCanalesHorizontal)
                        arrayObjectAdapter?.add(listRowCanalesHorizontal)

                        // Assigning the new adapter replaces all rows at once; holder may still
                        // refer to a card of the old adapter until the next selection.
                        adapter = arrayObjectAdapter
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Opens DetallesVideoActivity for a Video or CanalActivity for a Canal. The item is passed as
     * an extra under the key read from a new instance of that activity class, with a scene
     * transition built from the host activity. Any other item is ignored.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        act?.let {
            if (item is Video) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it
                )

                val intent = Intent(it, DetallesVideoActivity::class.java)
                intent.putExtra(DetallesVideoActivity().VIDEO, item)
                startActivity(intent, options.toBundle())
            } else if (item is Canal) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it
                )

                val intent = Intent(it, CanalActivity::class.java)
                intent.putExtra(CanalActivity().CANAL, item)
                startActivity(intent, options.toBundle())
            }

        }

    }

    /**
     * Moves the highlight: the stored holder gets onSelected(false), the new holder is stored and
     * then gets onSelected(true). If the same card is selected again, it gets false then true and
     * stays highlighted. Carrusel holders and unmatched types get no call. A null itemViewHolder
     * clears holder, so nothing stays highlighted.
     */
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        act?.let { act ->
            holder?.let { h ->
                when (h) {
                    is VideoPresenter.CardVideoViewHolder -> {
                        h.onSelected(false)
                    }
                    is VideoNumberPresenter.CardVideoViewHolder -> {
                        // VideoNumber, Canal and CanalHorizontal holders also take the activity
                        // for their highlight.
                        h.onSelected(false, act)
                    }
                    is CarruselPresenter.CarruselViewHolder -> {}
                    is DestacadoPresenter.DestacadaViewHolder -> {
                        h.onSelected(false)
                    }
                    is CanalPresenter.CanalViewHolder -> {
                        h.onSelected(false, act)
                    }
                    is CanalHorizontalPresenter.CanalHorizontalViewHolder -> {
                        h.onSelected(false, act)
                    }
                }
            }

            holder = itemViewHolder

            when (itemViewHolder) {
                is VideoPresenter.CardVideoViewHolder -> {
                    itemViewHolder.onSelected(true)
                }
                is VideoNumberPresenter.CardVideoViewHolder -> {
                    itemViewHolder.onSelected(true, act)
                }
                is CarruselPresenter.CarruselViewHolder -> {}
                is DestacadoPresenter.DestacadaViewHolder -> {
                    itemViewHolder.onSelected(true)
                }
                is CanalPresenter.CanalViewHolder -> {
                    itemViewHolder.onSelected(true, act)
                }
                is CanalHorizontalPresenter.CanalHorizontalViewHolder -> {
                    itemViewHolder.onSelected(true, act)
                }
            }
        }
    }
}
