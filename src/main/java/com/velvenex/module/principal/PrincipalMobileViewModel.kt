/*
 * Loads the initial data on each call and reports its progress through datosInicialesDataLiveData.
 * Loading is published first, then either success with the response or an error that wraps a
 * message.
 */
package com.velvenex.module.principal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosInicialesResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class PrincipalMobileViewModel : ViewModel() {
    var datosInicialesDataLiveData = MutableLiveData<Resource<DatosInicialesResponse>>()

    fun datosIniciales() {
        // Assigning value directly means datosIniciales must be called on the main thread, as
        // LiveData requires.
        datosInicialesDataLiveData.value = Resource.loading()

        RestRepository.getInstance()
            .datosIniciales(object : RestApiCallback<DatosInicialesResponse> {
                override fun onSuccess(response: DatosInicialesResponse) {
                    datosInicialesDataLiveData.value =
                        Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    // Falls back to toString when there is no usable message. For example, a
                    // java.io.IOException created without a message yields just
                    // "java.io.IOException".
                    val message = if (throwable.localizedMessage.isNullOrEmpty()) {
                        throwable.toString()
                    } else {
                        throwable.localizedMessage
                    }
                    datosInicialesDataLiveData.value =
                        Resource.error(AppException(message))
                }
            })
    }


}
