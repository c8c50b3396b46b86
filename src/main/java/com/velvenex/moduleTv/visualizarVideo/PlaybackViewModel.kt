/*
 * Fetches a video's data by id and publishes the request's progress as a Resource in LiveData.
 * datosVideo first sets loading, then the repository callback replaces it with success carrying
 * the response, or with an error wrapping an AppException.
 */
package com.velvenex.moduleTv.visualizarVideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class PlaybackViewModel : ViewModel() {
    var datosVideoLiveData: MutableLiveData<Resource<DatosVideosResponse>> =
        MutableLiveData()

    fun datosVideo(idVideo: String){
        // LiveData.setValue must run on the main thread, so this call and both callbacks below
        // have to be invoked there.
        datosVideoLiveData.value = Resource.loading()
        // The callback writes the final state, so observers see loading followed by exactly one of
        // success or error for each call.
        RestRepository.getInstance().datosVideos(idVideo,object: RestApiCallback<DatosVideosResponse>{
            override fun onSuccess(response: DatosVideosResponse) {
                datosVideoLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // localizedMessage may be null or empty; toString() is the fallback because it
                // always gives at least the exception's class name, so the AppException never gets
                // a blank message.
                val text = throwable.localizedMessage
                datosVideoLiveData.value =
                    Resource.error(
                        AppException(
                            if (!text.isNullOrEmpty()) {
                                text
                            } else {
                                throwable.toString()
                            }
                        )
                    )
            }

        })

    }



}
