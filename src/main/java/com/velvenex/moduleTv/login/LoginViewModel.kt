/*
 * Performs the login request through RestRepository and exposes its progress on
 * loginIsquadDataLiveData. The LiveData receives a loading Resource immediately, then a success
 * carrying the LoginResponse or an error wrapping the failure message.
 */
package com.velvenex.moduleTv.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.LoginResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class LoginViewModel: ViewModel() {

    var loginIsquadDataLiveData = MutableLiveData<Resource<LoginResponse>>()

    /**
     * LoginFragment passes its per-resume UUID as dispositivo, the same value shown in its QR
     * code.
     */
    fun loginIsquad(usuario: String, password: String, dispositivo: String) {
        loginIsquadDataLiveData.value = Resource.loading()
        RestRepository.getInstance().loginIsquad(usuario, password, dispositivo,
            object : RestApiCallback<LoginResponse> {
                override fun onSuccess(response: LoginResponse) {
                    loginIsquadDataLiveData.setValue(Resource.success(response))
                }

                override fun onFailure(throwable: Throwable) {
                    // A null or empty localizedMessage falls back to the throwable's toString(),
                    // so the AppException always carries some text.
                    loginIsquadDataLiveData.value = Resource.error(AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage))
                }
            }
        )
    }
}
