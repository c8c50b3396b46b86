/*
 * Turns news requests into LiveData states. noticias sets LOADING immediately, then calls the REST
 * repository with the token and the optional last date. It then publishes SUCCESS with the
 * response, or ERROR wrapping an AppException.
 */
package com.velvenex.module.prensa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class PrensaViewModel: ViewModel() {
    var prensaLiveData: MutableLiveData<Resource<VideosCanalResponse>>  = MutableLiveData()

    fun noticias(token: String, fechaUltimo: String?) {

        // Set synchronously, so an active observer receives LOADING before the repository call
        // begins.
        prensaLiveData.value = Resource.loading()

        RestRepository.getInstance().noticias(token, fechaUltimo, object : RestApiCallback<VideosCanalResponse> {

            override fun onSuccess(response: VideosCanalResponse) {

                prensaLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {

                // Uses the throwable's localized message, or its toString when that is null or
                // empty, so the error always carries some text.
                prensaLiveData.value = Resource.error(AppException(if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage))

            }
        })

    }

}
