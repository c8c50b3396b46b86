/*
 * Fetches one subchannel's data through RestRepository and publishes each step on
 * datosSubcanalLiveData as a Resource: loading is emitted first, then success or error once the
 * callback answers.
 */
package com.velvenex.moduleTv.detallesVideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosSubcanalResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class DetallesVideoViewModel: ViewModel() {

    var datosSubcanalLiveData = MutableLiveData<Resource<DatosSubcanalResponse>>()

    fun datosSubcanal(idSubcanal: String?) {
        datosSubcanalLiveData.value = Resource.loading()
        RestRepository.getInstance().datosSubcanal(idSubcanal,
            object : RestApiCallback<DatosSubcanalResponse> {
                override fun onSuccess(response: DatosSubcanalResponse) {
                    datosSubcanalLiveData.setValue(Resource.success(response))
                }

                override fun onFailure(throwable: Throwable) {
                    // A blank or null localizedMessage falls back to toString(), which for a
                    // Throwable with no message gives just its class name, so the error text is
                    // never empty.
                    datosSubcanalLiveData.value = Resource.error(AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage))
                }
            }
        )
    }
}
