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

    /**
     * Emits loading first, then success or error. Setting value needs the main thread, so the
     * callbacks must arrive there.
     */
    fun datosUsuario(token: String) {
        datosUsuarioIsquadDataLiveData.value = Resource.loading()
        RestRepository.getInstance().datosUsuario(token, object : RestApiCallback<LoginResponse> {
            override fun onSuccess(obj: LoginResponse) {
                datosUsuarioIsquadDataLiveData.value = Resource.success(obj)
            }

            override fun onFailure(cause: Throwable) {
                datosUsuarioIsquadDataLiveData.value = Resource.error(
                    AppException(
                        cause.localizedMessage?.takeIf { it.isNotEmpty() }
                            ?: cause.toString()))
            }
        })
    }
}
