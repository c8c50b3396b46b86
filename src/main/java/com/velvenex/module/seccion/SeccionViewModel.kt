/*
 * Fetches the videos of one subcanal through RestRepository and reports progress in
 * videosSubcanalLiveData as a Resource. Observers first get loading, then either success with the
 * response or error wrapping an AppException.
 */
package com.velvenex.module.seccion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class SeccionViewModel : ViewModel() {
    /**
     * This is a var, so assigning a new LiveData here would leave observers registered on the old
     * one without updates.
     */
    var videosSubcanalLiveData: MutableLiveData<Resource<VideosCanalResponse>> = MutableLiveData()

    /**
     * fechaUltimoVideo may be null and is passed through unchanged. Calling again while a request
     * is running leaves two callbacks, and whichever arrives last sets the final value.
     */
    fun videosSeccion(token: String, idSubcanal: String, fechaUltimoVideo: String?) {
        // Assigning value directly means this method must be called on the main thread, as
        // LiveData requires.
        videosSubcanalLiveData.value = Resource.loading()
        RestRepository.getInstance().videosSeccionMobile(
            token,
            idSubcanal,
            fechaUltimoVideo,
            object : RestApiCallback<VideosCanalResponse> {
                override fun onSuccess(response: VideosCanalResponse) {
                    videosSubcanalLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    videosSubcanalLiveData.value = Resource.error(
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
