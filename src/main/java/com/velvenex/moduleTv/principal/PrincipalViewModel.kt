/*
 * Fetches the home screen's initial data once per call and publishes the progress as Resource
 * values in a LiveData: loading first, then success with the response or error with a message.
 */
package com.velvenex.moduleTv.principal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosInicialesResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class PrincipalViewModel : ViewModel(){

    var datosInicialesDataLiveData: MutableLiveData<Resource<DatosInicialesResponse>> =
        MutableLiveData()

    fun datosIniciales(){
        // setValue must run on the main thread, so datosIniciales and both callbacks have to be
        // invoked there.
        datosInicialesDataLiveData.value = Resource.loading()

        RestRepository.getInstance().datosIniciales(object : RestApiCallback<DatosInicialesResponse>{

            override fun onSuccess(response: DatosInicialesResponse) {

                datosInicialesDataLiveData.value = Resource.success(response)

            }

            override fun onFailure(throwable: Throwable) {
                // Uses the localized message when it is non-null and non-empty, and otherwise the
                // throwable's toString, so the error always carries some text.
                datosInicialesDataLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage?.isNotEmpty() == true)
                            throwable.localizedMessage!!
                        else throwable.toString()
                    )
                )
            }

        })
    }

}
