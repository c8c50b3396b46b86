/*
 * Shows a vertical, paged list of news videos for the stored user. Each resume reads the saved
 * login JSON, requests the first page with no date and resets the paging state. The observer turns
 * SUCCESS into rows through loadVideos, shows the loading dialog on LOADING, and shows a retry or
 * cancel alert on ERROR. Scrolling requests the next page keyed by the date of the last loaded
 * video, and fechaUltimo keeps the same date from being requested twice.
 */
package com.velvenex.module.prensa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velvenex.Application
import com.velvenex.R
import com.velvenex.databinding.FragmentPrensaBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.Video
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.getPrefs
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.module.prensa.recyclerview.adapter.NoticiasAdapter
import com.velvenex.tooolsdialog.DialogHelper

class PrensaFragment : Fragment() {

    val TAG = "PrensaFragment"

    private var _binding: FragmentPrensaBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView. Access outside that span throws.
     */
    private val binding get() = _binding!!


    /**
     * Created by the first successful page and kept in the fragment, so it can be attached again
     * to a new RecyclerView in loadVideos.
     */
    private var adapter: NoticiasAdapter? = null
    /**
     * Parsed from the "datosUsuario" preference on each resume; the error alert's retry reads this
     * copy.
     */
    var usuario: LoginResponse? = null
    /**
     * Every video loaded since the last reset, in arrival order; its last element supplies the
     * date for the next page.
     */
    private var listVideos: MutableList<Video> = mutableListOf()
    /**
     * Date sent with the latest paging request; null means the first page.
     */
    var fechaUltimo:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the lifecycle owner, not its view, so this one observer stays
        // registered across view recreation.
        viewModel.prensaLiveData.observe(this, noticiasObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPrensaBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The view goes with the binding; the fragment may live on in the back stack without it.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reloads from the first page.
        setUpView()
    }

    private fun setUpView() {
        (activity as MainMobileActivity).setCenterToolbarImage(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.sportcyl_noticias
            )
        )
        binding.prensaRecyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Declares that content changes don't alter the RecyclerView's own size.
        binding.prensaRecyclerView.setHasFixedSize(true)
        initListeners()
        val gson = Gson()
        // With no stored user, the JSON string is null, Gson returns null and the request below is
        // skipped.
        usuario = gson.fromJson((activity as MainMobileActivity).getPrefs().getString("datosUsuario", null), LoginResponse::class.java)

        usuario?.let { login ->
            login.token?.let {
                // Requests the first page, with no date.
                viewModel.noticias(it, null)
                listVideos.clear()
                // Clears the paging list, its date and the adapter, so the next success starts
                // from empty rows and pages on from them.
                fechaUltimo = null
                adapter?.setList(mutableListOf())
            }
        }

    }

    private fun initListeners() {
       // Requests the next page, starting after the date of the last loaded video
       binding.prensaScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val gson = Gson()
            // Re-reads the stored login on each scroll event instead of using the usuario field.
            val usuario: LoginResponse? =
                gson.fromJson(
                    (activity as MainMobileActivity).getPrefs().getString("datosUsuario", null),
                    LoginResponse::class.java
                )
            // Example: the first page ends with date D, so the first scroll sends D and later
            // scrolls do nothing until a page arrives whose last date differs. If a page comes
            // back empty, the last date stays D and paging stops.
            if (listVideos.isNotEmpty() && fechaUltimo!=listVideos.last().fecha ) {
                fechaUltimo = listVideos.last().fecha
                usuario?.token?.let {
                    viewModel.noticias(it, fechaUltimo)
                }
            }
        }
    }





    /**
     * ViewModelProvider(this) scopes the view model to this fragment.
     */
    internal val viewModel: PrensaViewModel by lazy {
        ViewModelProvider(this).get(PrensaViewModel::class.java)
    }


    private val noticiasObserver = Observer<Resource<VideosCanalResponse>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // The third argument is true for LOADING and false here, ending the loading state
                // before rows are added.
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                // A response without a video list adds no rows.
                it.data?.videos?.let { videos ->
                    loadVideos(videos.toMutableList())
                }
            }

            Resource.Status.ERROR -> {
                DialogHelper.getInstance()
                    .showLoadingAlert(activity as MainMobileActivity, null, false)

                // Retry repeats the request with the last sent date; cancel leaves through the
                // activity's back handling.
                DialogHelper.getInstance()
                    .showTwoButtonsAlert(
                        activity as MainMobileActivity,
                        resources.getString(R.string.error_titulo_generico),
                        resources.getString(R.string.error_mobile_podcast),
                        R.drawable.logosportcyl,
                        resources.getString(R.string.reintentar),
                        {
                            // Retries with the stored session, or sends the user to log in
                            usuario?.token?.let { token ->
                                viewModel.noticias(token, fechaUltimo)
                            } ?: run {
                                (activity as MainMobileActivity).toLogin()
                            }
                        },
                        resources.getString(R.string.cancel),
                        {
                            (activity as MainMobileActivity).onBackPressed()
                        }
                    )
            }

            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)

            }
            else -> {}
        }
    }

    /**
     * Appends one page to both the fragment's list and the adapter. toMutableList gives the
     * adapter its own copy, separate from listVideos.
     */
    private fun loadVideos(listVideos: List<Video>) = with(binding) {

        this@PrensaFragment.listVideos.addAll(listVideos)

        // The first page after the fragment is created builds the adapter with that page as its
        // list. Later pages, including the first one after a resume reset, are appended to it.
        adapter?.addList(listVideos.toMutableList()) ?: run {

            adapter = NoticiasAdapter(root.context, listVideos.toMutableList()) { video ->
                Application.goToVideoLiveActivity(video, activity as MainMobileActivity)
            }
        }
        // Set on each page so that an adapter kept from an earlier view is attached to the current
        // RecyclerView.
        prensaRecyclerView.adapter = adapter
    }


}
