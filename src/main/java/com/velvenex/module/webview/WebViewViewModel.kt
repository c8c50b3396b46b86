/*
 * Loads a video's details and sends a like through the shared RestRepository singleton, exposing
 * each request's progress as a Resource on its own LiveData stream. Each stream shows loading
 * first, then either success with the response or an error wrapping an AppException once the
 * callback fires.
 */
package com.velvenex.module.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.LikeResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class WebViewViewModel : ViewModel() {

    /**
     * Repeated or overlapping calls overwrite this stream, and it ends on whichever response
     * arrives last.
     */
    var datosVideoLiveData: MutableLiveData<Resource<DatosVideosResponse>> = MutableLiveData()

    var likeVideoLiveData: MutableLiveData<Resource<LikeResponse>> = MutableLiveData()
    /**
     * The nullable idManager and isPitMode are forwarded as they are; since value is set directly,
     * calls and callbacks must run on the main thread.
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
                        // An empty or null localized message falls back to toString(), so an
                        // exception without a message is reported by its class name.
                        val message = throwable.localizedMessage
                        likeVideoLiveData.value =
                            Resource.error(AppException(if (message.isNullOrEmpty()) throwable.toString() else message))
                    }

                })
    }
}
