/*
 * Runs sign-in before the main screen. onCreate observes all three SplashViewModel LiveData and
 * then either rechecks a saved session or waits for the form. The login and the session check both
 * feed onLoginChanged. Its success stores the user and requests client data, and
 * clientDataObserver then saves the menu when present and calls goToMain, which ends this task.
 */
package com.velvenex.module.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.velvenex.R
import com.velvenex.databinding.ActivitySplashBinding
import com.velvenex.entities.Resource
import com.velvenex.entities.ispot.ISpotClientDataResponse
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.helpers.AuxFunctions
import com.velvenex.helpers.ConstantsHelper
import com.velvenex.helpers.prefs
import com.velvenex.module.main.MainMobileActivity
import com.velvenex.tooolsdialog.DialogHelper
import java.util.UUID

/**
 * Phone launcher. A saved user is checked again with datosUsuario; otherwise the login form is
 * shown. After a login the server menu is stored and MainMobileActivity is opened.
 */
class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    /**
     * The ViewModel is created lazily, on first use after the activity exists. ViewModelProvider
     * hands back the same instance across configuration changes.
     */
    private val viewModel: SplashViewModel by lazy {
        ViewModelProvider(this)[SplashViewModel::class.java]
    }

    /**
     * One observer serves both the login and the datosUsuario LiveData, because both yield a
     * LoginResponse that is handled the same way.
     */
    private val loginObserver = Observer<Resource<LoginResponse>> { onLoginChanged(it) }

    private val clientDataObserver = Observer<Resource<ISpotClientDataResponse>> { resource ->
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                resource.data?.let {
                    prefs.edit {
                        // The menu is stored as a JSON string under MENU_ITEMS. Null data skips
                        // the save but still goes to main.
                        putString(ConstantsHelper.MENU_ITEMS, Gson().toJson(it.lateralMenuItems()))
                    }
                }
                goToMain()
            }
            // Without the server menu the app still opens, with the fixed entries only.
            Resource.Status.ERROR -> goToMain()
            Resource.Status.LOADING -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AuxFunctions().randomNumberSplash(this, binding)

        viewModel.loginIsquadDataLiveData.observe(this, loginObserver)
        viewModel.datosUsuarioIsquadDataLiveData.observe(this, loginObserver)
        viewModel.clientDataLiveData.observe(this, clientDataObserver)

        initListeners()

        // With no USUARIO_LOGIN stored, fromJson receives null and returns null, so usuario and
        // token are both null.
        val usuario: LoginResponse? = Gson().fromJson(
            prefs.getString(ConstantsHelper.USUARIO_LOGIN, null),
            LoginResponse::class.java,
        )
        val token = usuario?.token
        // Auto login needs both the flag and a stored token. The form stays hidden while the token
        // is checked, and the ERROR branch of onLoginChanged shows it again.
        if (prefs.getBoolean(ConstantsHelper.AUTO_LOGIN, false) && token != null) {
            binding.loginView.visibility = View.INVISIBLE
            viewModel.datosUsuario(token)
        }
    }

    private fun initListeners() {
        with(binding.loginView) {
            setOnClickButtonAcceder {
                // Both fields must hold non-blank text. Each attempt sends a fresh random UUID as
                // the third argument.
                if (getUserValue().isNotBlank() && getPasswordValue().isNotBlank()) {
                    viewModel.loginTV(getUserValue(), getPasswordValue(), UUID.randomUUID().toString())
                } else {
                    DialogHelper.getInstance().showOKAlert(
                        this@SplashActivity,
                        R.string.error_titulo_generico,
                        R.string.alert_user,
                        R.drawable.logosportcyl,
                    )
                }
            }
            setOnClickRegisterTextView {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ConstantsHelper.URL_REGISTRO)))
            }
            setOnClickRememberPassword {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ConstantsHelper.URL_RECUPERAR_PASS)))
            }
        }
    }

    private fun onLoginChanged(resource: Resource<LoginResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Closes the loading dialog that the LOADING branch opened. If data is null,
                // nothing further happens.
                DialogHelper.getInstance().showLoadingAlert(this, null, false)
                resource.data?.let { usuario ->
                    prefs.edit {
                        // Saving the user and setting AUTO_LOGIN is what lets onCreate skip the
                        // form on the next launch.
                        putString(ConstantsHelper.USUARIO_LOGIN, Gson().toJson(usuario))
                        putBoolean(ConstantsHelper.AUTO_LOGIN, true)
                    }
                    viewModel.iSpotClientData()
                }
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(this, null, false)
                // Shows the form again, because the auto-login path in onCreate hid it.
                binding.loginView.visibility = View.VISIBLE
                DialogHelper.getInstance().showOKAlert(
                    this,
                    R.string.error_titulo_generico,
                    resource.exception?.message() ?: getString(R.string.error_login_isquad),
                    R.drawable.logosportcyl,
                )
            }
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(this, null, true)
            }
        }
    }

    /**
     * Opens the main screen as a new task, passing on the video id a notification started this
     * activity with.
     */
    private fun goToMain() {
        val mIntent = Intent(this, MainMobileActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The extra is passed on as a String, whatever type it was stored with.
        intent.extras?.get(ConstantsHelper.NOTIFI_ID_VIDEO)?.let {
            mIntent.putExtra(ConstantsHelper.NOTIFI_ID_VIDEO, it.toString())
        }
        startActivity(mIntent)
        finish()
    }
}
