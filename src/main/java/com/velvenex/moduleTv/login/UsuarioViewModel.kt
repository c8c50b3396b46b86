/*
 * Fetches the user's data for a login token through the shared RestRepository. Each stage is
 * published as a Resource in one LiveData: loading first, then either success with the
 * LoginResponse or an error wrapped in an AppException.
 */
package com.velvenex.moduleTv.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class UsuarioViewModel : ViewModel() {

    var datosUsuarioIsquadDataLiveData: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()

    fun datosUsuario(token: String) {
        // Assigning value must happen on the main thread, so the repository callbacks below must
        // also arrive there.
        datosUsuarioIsquadDataLiveData.value = Resource.loading()
        RestRepository.getInstance().datosUsuario(token, object : RestApiCallback<LoginResponse> {
            override fun onSuccess(response: LoginResponse) {
                datosUsuarioIsquadDataLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // Uses the localized message when it is present and non-empty, and otherwise the
                // throwable's toString, so the error always carries some text.
                datosUsuarioIsquadDataLiveData.value = Resource.error(
                    AppException(
                        throwable.localizedMessage?.takeIf { it.isNotEmpty() }
                            ?: throwable.toString()))
            }
        })
    }
}
