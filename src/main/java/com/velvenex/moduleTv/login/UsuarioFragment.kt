/*
 * Shows the signed-in user's card in the TV login flow, then moves on to the main screen. Each
 * resume reads the saved login JSON from preferences and asks UsuarioViewModel to fetch fresh user
 * data with its token. The observer passes a successful result to loadDatosUsuario, which fills
 * the views and schedules a five-second jump to the main screen. The countdown and both buttons
 * share one handler and runnable, and each path that leaves the screen cancels the pending
 * runnable before navigating.
 */
package com.velvenex.moduleTv.login

import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velvenex.R
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.helpers.getPrefs

class UsuarioFragment : Fragment() {

    val TAG = "UsuarioFragment"

    /**
     * Set in onAttach only when the context is an Activity. The code below runs only when it is
     * set, and it casts it to LoginActivity, so the host must be that class.
     */
    private var act: Activity? = null

    /**
     * Created on first access, which is in onViewCreated. The view model is scoped to this
     * fragment, so it survives configuration changes.
     */
    private val viewModel: UsuarioViewModel by lazy {
        ViewModelProvider(this).get(UsuarioViewModel::class.java)
    }

    /**
     * Bound to the main looper, so the countdown runnable runs on the UI thread, where views and
     * navigation may be touched.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    /**
     * Holds the last user from a successful fetch. It stays null until then, so the access button
     * does nothing before data arrives.
     */
    private var user: LoginResponse? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            act = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_usuario, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view's lifecycle, so updates arrive only while the view is active and stop
        // once it is destroyed.
        viewModel.datosUsuarioIsquadDataLiveData.observe(
            viewLifecycleOwner,
            datosUsaurioObserver
        )
    }

    override fun onResume() {
        super.onResume()
        onLoadView()
    }

    override fun onPause() {
        super.onPause()
        // The countdown opens the main screen only while this screen shows; onResume loads the
        // user again, which starts a new one.
        runnable?.let { handler.removeCallbacks(it) }
    }

    /**
     * If no "datosUsuario" string is saved, nothing is fetched and nothing redirects, but the
     * buttons still get their listeners. If the saved JSON has a null token, the countdown is
     * cancelled and the login screen opens.
     */
    fun onLoadView() {
        act?.let { act ->
            act.getPrefs().getString("datosUsuario", null)?.let { str ->
                Gson().fromJson(str, LoginResponse::class.java).token?.let { token ->
                    viewModel.datosUsuario(token)
                } ?: run {
                    runnable?.let { runnable ->
                        handler.removeCallbacks(runnable)
                    }
                    (act as LoginActivity).goToLogin()
                }
            }

            // Relies on the view existing, which holds because this is called from onResume.
            view!!.findViewById<Button>(R.id.accederTextView)
                .setOnClickListener {
                    // Does nothing until a successful fetch has set user.
                    user?.let {
                        runnable?.let { runnable -> handler.removeCallbacks(runnable) }
                        (act as LoginActivity).goToMain(it)
                    }
                }

            view!!.findViewById<Button>(R.id.cambiarTextView)
                .setOnClickListener {
                    // Cancels the countdown so it cannot open the main screen after switching to
                    // login.
                    runnable?.let { runnable ->
                        handler.removeCallbacks(runnable)
                        this.runnable = null
                    }
                    (act as LoginActivity).goToLogin()
                }

        }
    }

    /**
     * Must run while the view exists, because every lookup uses view!!.
     */
    fun loadDatosUsuario(user: LoginResponse) {
        this.user = user
        act?.let { act ->
            view!!.findViewById<TextView>(R.id.usuarioTextView).text =
                "${user.nombre}, ${user.apellidos}"

            view!!.findViewById<TextView>(R.id.suscripcionTextView).text =
                "Suscripción: ${user.suscripcion}"

            // With a null imagen the layout's image stays. If the load fails, default_user is
            // shown, also cropped to a circle.
            user.imagen?.let { imagen ->
                Glide.with(act)
                    .load(imagen)
                    .circleCrop()
                    .error(
                        Glide.with(act)
                            .load(R.drawable.default_user)
                            .circleCrop()
                    )
                    .into(view!!.findViewById<ImageView>(R.id.usuarioImagenView))
            }

            // BlendModeColorFilter exists from API 29 (Q). Older devices use the PorterDuff form
            // with the same SRC_ATOP tint. colorRol must be a string that Color.parseColor
            // accepts, such as "#FF8800".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                view!!.findViewById<View>(R.id.suscripcionView).background.colorFilter =
                    BlendModeColorFilter(
                        Color.parseColor(user.colorRol),
                        BlendMode.SRC_ATOP
                    )
            } else {
                view!!.findViewById<View>(R.id.suscripcionView).background.setColorFilter(
                    Color.parseColor(
                        user.colorRol
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }

            Glide.with(act).asGif().load(R.drawable.cuenta_atras)
                .into(view!!.findViewById<ImageView>(R.id.cuentaAtrasImagenView))

            // Go on to the main screen automatically once the countdown ends. A countdown still
            // pending from an earlier load is dropped first.
            runnable?.let { handler.removeCallbacks(it) }
            runnable = Runnable { (act as LoginActivity).goToMain(user) }
                .also {
                    // After 5000 ms, that is 5 s, goToMain runs with the user captured by this
                    // load.
                    handler.postDelayed(it, 5000)
                }
        }
    }

    /**
     * ERROR and LOADING leave the screen unchanged. After a failed fetch no card is filled and no
     * countdown starts.
     */
    private val datosUsaurioObserver = Observer<Resource<LoginResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> resource.data?.let { loadDatosUsuario(it) }
            Resource.Status.ERROR -> null
            Resource.Status.LOADING -> null
        }
    }
}
