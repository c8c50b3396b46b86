/*
 * Each public method fetches one kind of video data through the shared RestRepository singleton
 * and reports it on its own LiveData stream. It first publishes a loading Resource. The repository
 * callback then replaces it with a success Resource holding the response, or with an error
 * Resource wrapping an AppException. The three streams are independent, so a screen observes only
 * the ones it triggers, and repeating a call overwrites the previous result on that stream.
 */
package com.velvenex.module.videoLive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.DetallesResponse
import com.velvenex.entities.isquad.LikeResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class VideoLiveViewModel : ViewModel() {

    /**
     * Holds the latest state of the details request; when calls overlap, it ends on whichever
     * response arrives last, not on the one requested last.
     */
    var datosVideoLiveData: MutableLiveData<Resource<DatosVideosResponse>> = MutableLiveData()

    var migasVideoLiveData: MutableLiveData<Resource<DetallesResponse>> = MutableLiveData()

    var likeVideoLiveData: MutableLiveData<Resource<LikeResponse>> = MutableLiveData()
    /**
     * idManager and isPitMode may be null and are handed to the repository unchanged. Because
     * value is assigned directly rather than posted, this method and its callbacks are expected to
     * run on the main thread.
     */
    fun datosVideo(token: String, idVideo: String, idManager:String?, isPitMode:String?) {
        datosVideoLiveData.value = Resource.loading()
        RestRepository.getInstance()
            .detallesVideoMobile(
                token,
                idVideo,
                idManager,
                isPitMode,
                object : RestApiCallback<DatosVideosResponse> {
                    override fun onSuccess(response: DatosVideosResponse) {
                        datosVideoLiveData.value = Resource.success(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        // When the exception has no message, the error falls back to toString();
                        // for example, an exception built without a message yields only its class
                        // name.
                        val message = throwable.localizedMessage
                        datosVideoLiveData.value =
                            Resource.error(AppException(if (message.isNullOrEmpty()) throwable.toString() else message))
                    }

                })
    }

    fun likeVideo(token: String, idVideo: String) {
        likeVideoLiveData.value = Resource.loading()
        RestRepository.getInstance()
            .likeVideo(
                token,
                idVideo,
                object : RestApiCallback<LikeResponse> {
                    override fun onSuccess(response: LikeResponse) {
                        likeVideoLiveData.value = Resource.success(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        val message = throwable.localizedMessage
                        likeVideoLiveData.value =
                            Resource.error(AppException(if (message.isNullOrEmpty()) throwable.toString() else message))
                    }

                })
    }

    fun migasVideo(token: String, idVideo: String) {
        migasVideoLiveData.value = Resource.loading()
        RestRepository.getInstance()
            .migasVideo(
                token,
                idVideo,
                object : RestApiCallback<DetallesResponse> {
                    override fun onSuccess(response: DetallesResponse) {
                        migasVideoLiveData.value = Resource.success(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        val message = throwable.localizedMessage
                        migasVideoLiveData.value =
                            Resource.error(AppException(if (message.isNullOrEmpty()) throwable.toString() else message))
                    }

                })
    }
}
