/*
 * Runs the splash screen's three remote calls: login with credentials, user data by token, and
 * client data. Each call has its own LiveData that moves from loading to success or error. Nothing
 * here chains the calls. datosUsuario takes its token as a parameter instead of reading
 * loginIsquadDataLiveData, so the caller supplies it. Login and user data both yield LoginResponse
 * but publish to separate LiveData, so the two results stay apart.
 */
package com.velvenex.module.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.ispot.ISpotClientDataResponse
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class SplashViewModel : ViewModel() {
  var loginIsquadDataLiveData: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
  /**
   * Unlike the other two fields, this one is val, so the LiveData that observers attach to cannot
   * be replaced.
   */
  val clientDataLiveData: MutableLiveData<Resource<ISpotClientDataResponse>> = MutableLiveData()
  var datosUsuarioIsquadDataLiveData: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()

  /**
   * Passes the user name, password and device string to loginIsquad unchanged, without checking
   * them here.
   */
  fun loginTV(usuario: String, password: String, dispositivo: String) {
    loginIsquadDataLiveData.value = Resource.loading()
    RestRepository.getInstance()
      .loginIsquad(usuario, password, dispositivo, object : RestApiCallback<LoginResponse> {
        override fun onSuccess(response: LoginResponse) {
          loginIsquadDataLiveData.value = Resource.success(response)
        }

        // Uses the same message rule as the other callbacks: the localized message, or toString()
        // when it is null or empty. An exception with no message still yields readable text.
        override fun onFailure(throwable: Throwable) {
          loginIsquadDataLiveData.value = Resource.error(
            AppException(
              if (throwable.localizedMessage.isNullOrEmpty())
                throwable.toString()
              else
                throwable.localizedMessage
            )
          )
        }
      })
  }

  /**
   * Resets only the user-data LiveData to loading, so an earlier login result in
   * loginIsquadDataLiveData is left as it was.
   */
  fun datosUsuario(token: String) {
    datosUsuarioIsquadDataLiveData.value = Resource.loading()
    RestRepository.getInstance()
      .datosUsuario(token, object : RestApiCallback<LoginResponse> {
        override fun onSuccess(response: LoginResponse) {
          datosUsuarioIsquadDataLiveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
          datosUsuarioIsquadDataLiveData.value = Resource.error(
            AppException(
              if (throwable.localizedMessage.isNullOrEmpty())
                throwable.toString()
              else
                throwable.localizedMessage
            )
          )
        }
      })
  }

  /**
   * Takes no input, so repeated calls send the same request, and each one sets loading again
   * before its result arrives.
   */
  fun iSpotClientData() {
    clientDataLiveData.value = Resource.loading()
    RestRepository.getInstance()
      .clientData(object : RestApiCallback<ISpotClientDataResponse> {

        override fun onSuccess(response: ISpotClientDataResponse) {
          clientDataLiveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
          clientDataLiveData.value = Resource.error(
            AppException(
              if (throwable.localizedMessage.isNullOrEmpty())
                throwable.toString()
              else
                throwable.localizedMessage
            )
          )
        }
      })
  }
}
