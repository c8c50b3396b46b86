/*
 * Shows a list of notification channels and lets the user subscribe to or unsubscribe from each
 * one. When the view is created, it reads the stored login JSON, shows a loading dialog and asks
 * the view model for the channels. The result goes to loadNotificaciones. Toggling a row records
 * the channel, the flag and the position before calling registrarNotificacion. Its observer
 * reloads the returned channels and picks a confirmation dialog from the recorded flag. The
 * observers, the channel list and the adapter belong to the fragment, so they survive a rebuilt
 * view, while the binding does not.
 */
package com.velvenex.module.notificaciones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.velvenex.R
import com.velvenex.databinding.FragmentNotificacionBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.Canal
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.entities.isquad.NotificacionesResponse
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.getPrefs
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.module.notificaciones.recyclerview.NotificacionAdapter
import com.velvenex.tooolsdialog.DialogHelper

const val TAG = "NotificacionFragment"

class NotificacionFragment : Fragment() {

    private var _binding: FragmentNotificacionBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance is returned
     * for as long as the fragment lives.
     */
    internal val viewModel: NotificacionViewModel by lazy { ViewModelProvider(this).get(NotificacionViewModel::class.java) }

    /**
     * Last channel list shown, kept so that an error or a missing token can redraw the rows from
     * it.
     */
    internal val listCanales = mutableListOf<Canal>()

    /**
     * Built on the first load only; later loads just hand it a new copy of the list.
     */
    private var adapter: NotificacionAdapter? = null

    var usuario: LoginResponse? = null

    /**
     * State of the toggle in flight, written by the adapter callback and read when the
     * registration result arrives; positionCheck starts at 0, so the first load scrolls to the
     * top.
     */
    private var canalCheck: Canal? = null
    private var suscritoCheck: String? = null
    private var positionCheck: Int = 0

    /**
     * Both outcomes pass false to showLoadingAlert, against the true passed when the request was
     * sent; a result without data or without canales leaves the screen as it was.
     */
    private val notificacionesObserver = Observer<Resource<NotificacionesResponse>> { response ->
        when (response.status) {
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                response.data?.canales?.let {
                    loadNotificaciones(it)
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                // Retry asks again with the stored token, or goes to login when there is none;
                // cancel navigates back.
                DialogHelper.getInstance().showTwoButtonsAlert(
                    activity as MainMobileActivity,
                    resources.getString(R.string.error_titulo_generico),
                    resources.getString(R.string.error_mobile_notificiciones),
                    R.drawable.logosportcyl,
                    resources.getString(R.string.reintentar), {
                    usuario?.token?.let {
                        viewModel.notificaciones(it)
                    } ?: run {
                        (activity as MainMobileActivity).toLogin()
                    }
                }, resources.getString(R.string.cancel), {
                    (activity as MainMobileActivity).onBackPressed()
                })
            }
            else -> {

            }
        }
    }

    private val registrarNotificacionObserver =
        Observer<Resource<NotificacionesResponse>> { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                    response.data?.let { data ->
                        data.canales?.let {
                            loadNotificaciones(it)
                        }
                        // Only "1" and "0" get a dialog; any other flag just reloads the list.
                        if (suscritoCheck == "1") {
                            DialogHelper.getInstance().showOKAlert(
                                activity as MainMobileActivity,
                                resources.getString(R.string.suscripcion_notificacion),
                                resources.getString(
                                    R.string.suscripcion_notificacion_desc, canalCheck?.nombreCanal,
                                ),
                                R.drawable.logosportcyl, {

                                }
                            )
                        }
                        if (suscritoCheck == "0") {
                            DialogHelper.getInstance().showOKAlert(
                                activity as MainMobileActivity,
                                resources.getString(R.string.dessuscripcion_notificacion),
                                resources.getString(
                                    R.string.dessuscripcion_notificacion_desc, canalCheck?.nombreCanal
                                ),
                                R.drawable.logosportcyl, {

                                }
                            )
                        }
                    }
                }
                // The OK action redraws the rows from the stored list, so the row the user toggled
                // returns to the last state loaded from the server.
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, false)
                    DialogHelper.getInstance().showOKAlert(
                        activity as MainMobileActivity,
                        resources.getString(R.string.error_titulo_generico),
                        resources.getString(R.string.error_mobile_registro_notificacion),
                        R.drawable.logosportcyl, {
                            loadNotificaciones(listCanales)
                        }
                    )
                }
                else -> {

                }
            }
        }

    // The view goes with the binding; the fragment may live on in the back stack without it.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, with the fragment as lifecycle owner, so
        // rebuilding the view does not add the observers again.
        viewModel.notificacionesLiveData.observe(this, notificacionesObserver)
        viewModel.registrarNotificacionLiveData.observe(
            this,
            registrarNotificacionObserver
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificacionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLoadView()
    }

    fun onLoadView() {
        binding.notificacionRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.notificacionRecyclerView.setHasFixedSize(true)
        // Gson returns null for a missing "datosUsuario" entry; with no user or no token nothing
        // is requested and the list stays empty.
        usuario = Gson().fromJson(
            getPrefs(activity as MainMobileActivity).getString("datosUsuario", null),
            LoginResponse::class.java
        )
        usuario?.token?.let {
            DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)
            viewModel.notificaciones(it)
        }
    }

    /**
     * The parameter shadows the field of the same name; this.listCanales inside the inner with
     * block means the field.
     */
    fun loadNotificaciones(listCanales: List<Canal>) {
        with(binding) {
            with(this@NotificacionFragment) {
                // Reloading the fragment's own list must not clear it first
                if (listCanales !== this.listCanales) {
                    this.listCanales.clear()
                    this.listCanales.addAll(listCanales)
                }
                adapter?.let {
                    it.setList(listCanales.toMutableList())
                } ?: run {
                    // The row width is 60% of the screen width minus 16 dp, e.g. a 1080 px screen
                    // where 16 dp is 48 px gives 648 − 48 = 600 px, from which the row height is
                    // derived.
                    val anchoVentana = ConstantsHelper.getWidhtScreen(root.context) * 60 / 100 - ConstantsHelper.dpToPx(root.context, 16)
                    val alturaVentana = ConstantsHelper.getHeightCanal(anchoVentana)

                    // The callback runs on a toggle; with a token it shows the loader, records the
                    // pending toggle and sends the request, and without one it redraws the stored
                    // list to undo the toggle on screen.
                    adapter = NotificacionAdapter(root.context, listCanales.toMutableList(), alturaVentana) { canal, suscrito, position ->
                        usuario?.token?.let {
                            DialogHelper.getInstance().showLoadingAlert(activity as MainMobileActivity, null, true)
                            this.canalCheck = canal
                            this.suscritoCheck = suscrito
                            this.positionCheck = position
                            viewModel.registrarNotificacion(it, canal.idCanal, suscrito)
                        } ?: run {
                            loadNotificaciones(this@NotificacionFragment.listCanales)
                        }
                    }
                }
                // Assigned on every call so that a RecyclerView inflated again after onDestroyView
                // picks up the existing adapter.
                notificacionRecyclerView.adapter = adapter
                // Keep the last toggled channel in view
                notificacionRecyclerView.scrollToPosition(
                    if (positionCheck > 2)
                        positionCheck - 2
                    else
                        0
                )
            }
        }
    }

}
