/*
 * Login screen that offers typed credentials next to a QR code built from a random UUID that is
 * regenerated each time the fragment resumes. onLoadView wires the fields, focus styling and
 * submit actions. validateLogin checks that both fields are filled before asking LoginViewModel to
 * authenticate, sending that UUID as the device value. loginObserver, registered against the view
 * lifecycle, turns the resulting Resource into navigation through LoginActivity.goToMain or an
 * error toast.
 */
package com.velvenex.moduleTv.login

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.velvenex.R
import com.velvenex.databinding.LoginFragmentBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.helpers.AuxFunctions
import es.dmoral.toasty.Toasty
import java.util.UUID

class LoginFragment : Fragment() {

    val TAG = "LoginFragment"
    private var binding : LoginFragmentBinding? = null
    /**
     * This is set in onAttach only when the host is an Activity; the observer later casts it to
     * LoginActivity.
     */
    private var act: Activity? = null
    /**
     * The ViewModel is created lazily on first access and is scoped to this fragment.
     */
    private val viewModel by lazy {
       ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            act = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = LoginFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loginIsquadDataLiveData.observe(viewLifecycleOwner, loginObserver)
    }

    override fun onResume() {
        super.onResume()
        onLoadView()
    }

    override fun onPause() {
        super.onPause()
        // Cancels any Glide load into the background image while the fragment is paused.
        Glide.with(this)
            .clear(requireView().findViewById<ImageView>(R.id.backgroundImageView))
    }


    fun onLoadView() {
        act?.let { act ->
            binding?.let { binding ->
                AuxFunctions().randomNumberLogin(act, binding)
                binding.textUsuario.requestFocus()
                binding.textUsuario.background = resources.getDrawable(R.drawable.btn_login_focus, null)
                // A new UUID is made on every resume, and both the submit handlers and the QR code
                // capture this same value. As a result, the device id sent with a typed login
                // always matches the code currently shown.
                val uniqueID = UUID.randomUUID().toString()

                binding.textViewAcceder.setOnClickListener {
                    validateLogin(uniqueID)
                }

                // Only IME_ACTION_SEND submits and consumes the event; other actions return false
                // so their default handling still runs.
                binding.textPassword.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEND){
                        validateLogin(uniqueID)
                        return@setOnEditorActionListener true
                    }
                    false
                }

                binding.textPassword.setOnFocusChangeListener { _, hasFocus: Boolean ->
                    if (hasFocus) {
                        binding.textPassword.background = resources.getDrawable(R.drawable.btn_login_focus, null)
                    } else {
                        binding.textPassword.background = resources.getDrawable(R.drawable.btn_login, null)
                    }
                }

                binding.textUsuario.setOnFocusChangeListener { _, hasFocus: Boolean ->
                    if (hasFocus) {
                        binding.textUsuario.background = resources.getDrawable(R.drawable.btn_login_focus, null)
                    } else {
                        binding.textUsuario.background = resources.getDrawable(R.drawable.btn_login, null)
                    }
                }
                generateQrCode(uniqueID)
            }
        }
    }

    /**
     * LOADING changes nothing on screen, and SUCCESS with null data is ignored rather than
     * navigating.
     */
    private val loginObserver: Observer<Resource<LoginResponse>> = Observer { response ->
        when (response.status) {
            Resource.Status.SUCCESS -> {
                response.data?.let { (act as LoginActivity).goToMain(it) }
            }
            Resource.Status.ERROR -> {
                Toasty.error(act!!, R.string.error_login_tv, Toast.LENGTH_LONG).show()
            }
            Resource.Status.LOADING -> {}
        }
    }

    private fun validateLogin(uniqueID: String) {
        val act = this.act
        if (act != null && binding != null) {
            // Both fields must contain non-whitespace text; otherwise a warning toast appears and
            // no request is sent.
            if(requireView().findViewById<EditText>(R.id.textPassword).text.toString().isNotBlank()
                && requireView().findViewById<EditText>(R.id.textUsuario).text.toString().isNotBlank()
            ) {
                viewModel.loginIsquad(requireView().findViewById<EditText>(R.id.textUsuario).text.toString(),
                    requireView().findViewById<EditText>(R.id.textPassword).text.toString(), uniqueID)
            } else {
                Toasty.warning(act, R.string.alert_user, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Renders the text as a 200 by 200 QR bitmap into qrImageView; a WriterException is only
     * printed, leaving the previous image.
     */
    fun generateQrCode(qrContent: String) {
        val barcodeEncoder = MultiFormatWriter()
        try {
            val bitMatrix: BitMatrix = barcodeEncoder.encode(qrContent,
                BarcodeFormat.QR_CODE, 200, 200)
            val bitmap: Bitmap = BarcodeEncoder().createBitmap(bitMatrix)
            requireView().findViewById<ImageView>(R.id.qrImageView).setImageBitmap(bitmap)

        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
