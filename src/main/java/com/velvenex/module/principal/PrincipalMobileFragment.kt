/*
 * Builds the mobile home screen: on every resume it shows a loading dialog, asks the view model
 * for the initial data and rebuilds a stack of horizontal rows. The response reaches
 * onDatosInicialesChanged through an observer registered once in onCreate; success passes the data
 * to loadLineVideo, and failure offers a retry or a return to login. loadLineVideo sizes rows from
 * the screen height, fills the carousel and appends one row per non-empty section in a fixed
 * order. Item taps start a player activity or navigate to a tag or channel screen. The host
 * activity must be a MainMobileActivity, because most steps cast to it.
 */
package com.velvenex.module.principal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.Application
import com.velvenex.databinding.FragmentPrincipalMobileBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.Canal
import com.velvenex.entities.isquad.DatosInicialesResponse
import com.velvenex.entities.isquad.Tag
import com.velvenex.entities.isquad.Video
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.rest.RestConstants
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.module.principal.recyclerview.adapter.CanalAdapter
import com.velvenex.module.principal.recyclerview.adapter.CanalVerticalAdapter
import com.velvenex.module.principal.recyclerview.adapter.CarruselAdapter
import com.velvenex.module.principal.recyclerview.adapter.TagAdapter
import com.velvenex.module.principal.recyclerview.adapter.VideoAdapter
import com.velvenex.tooolsdialog.DialogHelper
import com.velvenex.tvstyling.views.DestacadoView
import com.velvenex.tvstyling.views.ListVideoView

class PrincipalMobileFragment : Fragment() {
    val TAG = "PrincipalMobileFragment"

    private var _binding: FragmentPrincipalMobileBinding? = null
    /**
     * Held by the fragment, not by the binding, so it outlives onDestroyView. When the view is
     * rebuilt, the same adapter receives the new slider list and is attached to the new carousel.
     */
    private var carruselAdapter: CarruselAdapter? = null

    /**
     * Throws if read before onCreateView or after onDestroyView. Every method that touches the UI,
     * including goToVideoFragment, goes through this getter.
     */
    private val binding: FragmentPrincipalMobileBinding get() = _binding!!
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance and its
     * LiveData survive configuration changes. The lazy block first runs when initViewModel reads
     * datosInicialesDataLiveData during onCreate.
     */
    internal val viewModel: PrincipalMobileViewModel by lazy {
        ViewModelProvider(this).get(PrincipalMobileViewModel::class.java)
    }

    /**
     * A single observer instance is kept as a field, so the object registered in initViewModel is
     * always this same one.
     */
    private val datosInicialesObserver = Observer<Resource<DatosInicialesResponse>> { onDatosInicialesChanged(it) }

    /**
     * The observer is registered here rather than in onCreateView. It is therefore attached once
     * per fragment instance and stays attached while views are destroyed and recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // The fragment is the lifecycle owner, so updates arrive only while the fragment is at
        // least started, and the registration ends when the fragment is destroyed.
        viewModel.datosInicialesDataLiveData.observe(this, datosInicialesObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPrincipalMobileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared with the view, so a fragment kept in the back stack holds no destroyed view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first. Coming back to this screen therefore shows the
        // loading dialog again, reloads the data and calls showInterstitial again.
        setUpView()
    }

    /**
     * The loading dialog opened here stays up until onDatosInicialesChanged receives SUCCESS or
     * ERROR and closes it; any other status leaves it visible. Each call to this method casts the
     * activity, so it throws when the host is not a MainMobileActivity.
     */
    fun setUpView() {
        (activity as MainMobileActivity).setCenterToolbarImage(
            ContextCompat.getDrawable(
                binding.root.context,
                com.velvenex.R.drawable.logosportcyl
            )
        )
        // The last argument is true here and false once a result arrives, opening and closing the
        // same loading alert.
        DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)

        // Nothing is returned; the result arrives later through datosInicialesDataLiveData and
        // datosInicialesObserver.
        viewModel.datosIniciales()

        (activity as MainMobileActivity).showInterstitial()
    }

    /**
     * Statuses other than SUCCESS and ERROR fall into the empty else branch and change nothing on
     * screen.
     */
    private fun onDatosInicialesChanged(resource: Resource<DatosInicialesResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)

                // A SUCCESS with null data only closes the loading dialog and leaves the rows from
                // any earlier load in place.
                resource.data?.let {
                    loadLineVideo(it)
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                // Retry opens the loading dialog again and repeats the request, so its answer
                // comes back through this same method. Cancel sends the user to the login screen
                // through the host activity.
                DialogHelper.getInstance().showTwoButtonsAlert(
                    activity as MainMobileActivity,
                    resources.getString(com.velvenex.R.string.error_titulo_generico),
                    resources.getString(com.velvenex.R.string.error_mobile_iniciales),
                    com.velvenex.R.drawable.logosportcyl,
                    resources.getString(com.velvenex.R.string.reintentar),
                    {
                        DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)
                        viewModel.datosIniciales()
                    },
                    resources.getString(com.velvenex.R.string.cancel),
                    {
                        (activity as MainMobileActivity).toLogin()
                    })
            }
            else -> {
            }
        }
    }

    private fun loadLineVideo(datosInicialesMobileResponse: DatosInicialesResponse) {
        // Clears the rows from any earlier load, so a second success after another resume or a
        // retry does not duplicate sections. The carousel is handled separately through
        // carruselView.
        binding.principalLinealLayout.removeAllViews()

        // Each row height is a fixed share of the screen height. For a screen height of 2000,
        // video and channel rows get 15 * 2000 / 100 = 300, and the carousel and the featured
        // image get 500.
        val heightVideo = (15 * ConstantsHelper.getHeightScreen(binding.root.context)) / 100
        val heightCanal = (15 * ConstantsHelper.getHeightScreen(binding.root.context)) / 100
        // The 32.3 factor makes the product a Double, so it is truncated to an Int. For a screen
        // height of 2000, 32.3 * 2000 / 100 = 646.0 becomes 646.
        val heightCanalVertical = ((32.3 * ConstantsHelper.getHeightScreen(binding.root.context)) / 100).toInt()
        val heightCarrusel = (25 * ConstantsHelper.getHeightScreen(binding.root.context)) / 100

        // A null slider leaves the carousel untouched, keeping its earlier adapter and height.
        datosInicialesMobileResponse.slider?.let { slider ->
            binding.carruselView.layoutParams.height = heightCarrusel

            // If an adapter exists from an earlier load, the new list replaces the old one. If
            // there is none yet, the elvis branch builds one whose click handler opens the tapped
            // video and stores it in carruselAdapter.
            carruselAdapter?.setList(slider.toMutableList())
                ?: run {
                CarruselAdapter(
                    binding.root.context,
                    slider.toMutableList(),
                ) {
                    goToVideoFragment(it)
                }.also {
                    carruselAdapter = it
                }
            }

            // Assigned on every load, which also attaches a reused adapter to a carousel that was
            // inflated again after the view was recreated.
            binding.carruselView.setAdapter(carruselAdapter)

            // Remove the padding of the slider's inner RecyclerView
            val firstViewGroup = binding.carruselView.children.first()

            (firstViewGroup as?RecyclerView)?.setPadding(0, 0, 0, 0)
        }

        // The live icon in the host toolbar follows this section. It is visible when the list has
        // items and gone when the list is empty or null, so it is set again on every load.
        datosInicialesMobileResponse.directos?.let { directos ->
            if (directos.isNotEmpty()) {
                (activity as MainMobileActivity).showIconoDirecto(View.VISIBLE)

                // Every section row is built the same way: a ListVideoView with a title, an
                // adapter sized to heightVideo, a per-item width of getWidthVideo(heightVideo)
                // plus 8 dp, and a click handler. Rows appear in principalLinealLayout in the
                // order they are added.
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.directos))
                    setAdapter(
                        VideoAdapter(
                            binding.root.context,
                            directos.toMutableList(),
                            heightVideo,
                            ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(
                                binding.root.context,
                                8
                            )
                        ) {
                            goToVideoFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)

                    binding.principalLinealLayout.addView(this)
                }
            } else {
                (activity as MainMobileActivity).showIconoDirecto(View.GONE)
            }
        } ?: run {
            (activity as MainMobileActivity).showIconoDirecto(View.GONE)
        }

        // Recent live streams, and the latest videos below them, each add a row only when their
        // list is non-empty; a null or empty list adds nothing.
        datosInicialesMobileResponse.ultimosDirectos?.let {
            if (it.isNotEmpty()) {
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.ultimos_directos))
                    setAdapter(
                        VideoAdapter(
                            binding.root.context,
                            it.toMutableList(),
                            heightVideo,
                            ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(
                                binding.root.context,
                                8
                            )
                        ) {
                            goToVideoFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)

                    binding.principalLinealLayout.addView(this)
                }
            }
        }

        datosInicialesMobileResponse.ultimosVideos?.let {
            if (it.isNotEmpty()) {
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.ultimos))
                    setAdapter(
                        VideoAdapter(
                            binding.root.context,
                            it.toMutableList(),
                            heightVideo,
                            ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(
                                binding.root.context,
                                8
                            )
                        ) {
                            goToVideoFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)

                    binding.principalLinealLayout.addView(this)
                }
            }
        }

        // canales is read without a safe call, and isNotEmpty is called on it directly, so its
        // declared type is non-null, unlike the other sections.
        datosInicialesMobileResponse.canales.let {
            if (it.isNotEmpty()) {
                // A channel row with vertical cards comes first; its taps open the channel screen
                // rather than a video.
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.canales))
                    setAdapter(
                        CanalVerticalAdapter(
                            binding.root.context,
                            it.toMutableList(),
                            heightCanalVertical,
                            ConstantsHelper.getWidthCanalVertical(heightCanalVertical) + ConstantsHelper.dpToPx(
                                binding.root.context,
                                8
                            )
                        ) {
                            goToCanalFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)

                    binding.principalLinealLayout.addView(this)
                }

                // Then one extra row is added per channel, titled with the channel name, but only
                // for channels whose videos list is non-null and non-empty. These rows sit between
                // the channel row and the featured block.
                it.forEach { canal ->
                    canal.videos?.let { videos ->
                        if (videos.isNotEmpty()) {
                            ListVideoView(binding.root.context, null).apply {
                                setTitulo(canal.nombreCanal)
                                setAdapter(
                                    VideoAdapter(
                                        binding.root.context,
                                        videos.toMutableList(),
                                        heightVideo,
                                        ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(
                                            binding.root.context,
                                            8
                                        )
                                    ) {
                                        goToVideoFragment(it)
                                    }
                                )
                                setStyle(ListVideoView.Style.CLEAR)
                                isShowTitle(true)

                                binding.principalLinealLayout.addView(this)
                            }
                        }
                    }
                }
            }
        }

        // The first featured video gets a large DestacadoView sized to the carousel height, and
        // the rest go to an untitled row directly under it.
        datosInicialesMobileResponse.videosDestacados?.let {
            if (it.isNotEmpty()) {
                val video = it.firstOrNull()

                if (video != null) {

                    DestacadoView(binding.root.context, null).apply {
                        setTitulo(getString(com.velvenex.R.string.destacados))
                        setStyle(DestacadoView.Style.CLEAR)
                        isShowTitle(true)
                        // A tituloInvisible value of exactly "1" hides the video title by setting
                        // it to an empty string; any other value shows entradillaVideo.
                        if (video.tituloInvisible == "1") {
                            setTituloVideo("")
                        } else {
                            setTituloVideo(video.entradillaVideo)
                        }
                        setVideoImage(video.urlSlider, heightCarrusel)
                        setOnClickListener {
                            goToVideoFragment(video)
                        }

                        // Applies the bold italic style to DestacadoView's tituloTextView after
                        // the texts are set.
                        TextViewCompat.setTextAppearance(
                            tituloTextView,
                            com.velvenex.R.style.fontExtraBoldItalic
                        )

                        binding.principalLinealLayout.addView(this)
                    }

                }

                // subList(1, size) skips the item already shown above. With a single featured
                // video the sublist is empty, and the untitled row is still added with no items.
                // subList is a view of the response list, and toMutableList below copies it for
                // the adapter.
                val destacadosLista = it.subList(1, it.size)

                ListVideoView(binding.root.context, null).apply {
                    setAdapter(
                        VideoAdapter(
                            binding.root.context,
                            destacadosLista.toMutableList(),
                            heightVideo,
                            ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(
                                binding.root.context, 8
                            )
                        ) {
                            goToVideoFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(false)

                    binding.principalLinealLayout.addView(this)
                }
            }
        }

        // The four most-viewed sections (today, week, month, three months) follow one pattern and
        // appear in that order, each only when its list is non-empty.
        datosInicialesMobileResponse.masVistosHoy?.let {
            if (it.isNotEmpty()) {
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.mas_vistos_hoy))
                    setAdapter(
                        VideoAdapter(binding.root.context, it.toMutableList(), heightVideo,  ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(binding.root.context, 8)) {
                            goToVideoFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)

                    binding.principalLinealLayout.addView(this)
                }
            }
        }

        datosInicialesMobileResponse.masVistosSemana?.let {
            if (it.isNotEmpty()) {
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.mas_vistos_semana))
                    setAdapter(
                        VideoAdapter(binding.root.context, it.toMutableList(), heightVideo,  ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(binding.root.context, 8)) {
                            goToVideoFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)


                    binding.principalLinealLayout.addView(this)
                }
            }
        }

        datosInicialesMobileResponse.masVistosMes?.let {
            if (it.isNotEmpty()) {
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.mas_vistos_mes))
                    setAdapter(
                        VideoAdapter(binding.root.context, it.toMutableList(), heightVideo, ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(binding.root.context, 8)) {
                            goToVideoFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)


                    binding.principalLinealLayout.addView(this)
                }
            }
        }

        datosInicialesMobileResponse.masVistosTresMeses?.let {
            if (it.isNotEmpty()) {
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.mas_vistos_tres))
                    setAdapter(
                        VideoAdapter(binding.root.context, it.toMutableList(), heightVideo, ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(binding.root.context, 8)) {
                            goToVideoFragment(it)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)


                    binding.principalLinealLayout.addView(this)
                }
            }
        }

        // Tag items report both the tag and an idFondo, and both are passed on to the tag screen.
        datosInicialesMobileResponse.tags?.let {
            if (it.isNotEmpty()) {
                ListVideoView(binding.root.context, null).apply {
                    setTitulo(getString(com.velvenex.R.string.nube_tags))
                    setAdapter(
                        TagAdapter(binding.root.context, it.toMutableList(), heightVideo, ConstantsHelper.getWidthVideo(heightVideo) + ConstantsHelper.dpToPx(binding.root.context, 8)) { tag, idFondo ->
                            goToTagFragment(tag, idFondo)
                        }
                    )
                    setStyle(ListVideoView.Style.CLEAR)
                    isShowTitle(true)


                    binding.principalLinealLayout.addView(this)
                }
            }
        }

        // The channel list is shown a second time at the end, this time through CanalAdapter with
        // cards of heightCanal; these taps also open the channel screen.
        if (datosInicialesMobileResponse.canales.isNotEmpty()) {
            ListVideoView(binding.root.context, null).apply {
                setTitulo(getString(com.velvenex.R.string.canales))
                setAdapter(
                    CanalAdapter(
                        binding.root.context,
                        datosInicialesMobileResponse.canales.toMutableList(),
                        heightCanal,
                        ConstantsHelper.getWidthCanal(heightCanal) + ConstantsHelper.dpToPx(
                            binding.root.context,
                            8
                        )
                    ) {
                        goToCanalFragment(it)
                    }
                )
                setStyle(ListVideoView.Style.CLEAR)
                isShowTitle(true)

                binding.principalLinealLayout.addView(this)
            }
        }
    }

    /**
     * Navigates with the generated directions, passing idFondo and the tag as arguments.
     * FragmentNavigatorExtras() is built with no shared elements, so no shared-element transition
     * is set up.
     */
    private fun goToTagFragment(tag: Tag, idFondo: Int) {
        findNavController().navigate(
            PrincipalMobileFragmentDirections.principalToTag(idFondo, tag),
            FragmentNavigatorExtras()
        )
    }

    /**
     * Same navigation pattern as goToTagFragment, with the channel as the only argument.
     */
    private fun goToCanalFragment(canal: Canal) {
        findNavController().navigate(
            PrincipalMobileFragmentDirections.principalToCanal(canal),
            FragmentNavigatorExtras()
        )
    }

    /**
     * Despite its name, this method starts an activity instead of navigating. A video whose
     * idSubcanal equals the string form of RestConstants.subcanalDirectos opens the live player,
     * and every other video opens the regular player. The comparison is between strings, so a
     * differently formatted id, such as one with padding, does not count as live.
     */
    private fun goToVideoFragment(video: Video) {
        with(binding) {
            if (video.idSubcanal == RestConstants.subcanalDirectos.toString()) {
                Application.goToVideoLiveActivity(video, requireActivity())
            } else {
                Application.goToVideoActivity(video, requireActivity())
            }
        }
    }
}
