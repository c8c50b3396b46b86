/*
 * Wraps a set of remote calls for a full-screen video screen, so that each result is published as
 * a Resource through its own MutableLiveData field. Every public method follows one path. It first
 * posts a loading Resource to its field, then asks the RestRepository singleton to make the
 * request. The anonymous RestApiCallback then writes either a success Resource carrying the
 * response or an error Resource wrapping an AppException. Because results are written through
 * value, the callbacks must be delivered on the main thread.
 */
package com.velvenex.module.videoFullScreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.RestBaseObject
import com.velvenex.entities.isquad.ComentariosResponse
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.DetallesResponse
import com.velvenex.entities.isquad.LikeResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

/**
 * Takes no constructor parameters; all input arrives through method arguments, and the token is
 * passed unchanged to every repository call.
 */
class VideoFullScreenViewModel() : ViewModel() {
    /**
     * Each field keeps only its latest Resource, so two overlapping calls to the same method end
     * with whichever response arrives last, whatever the call order.
     */
    var datosVideoLiveData = MutableLiveData<Resource<DatosVideosResponse>>()
    var migasVideoLiveData = MutableLiveData<Resource<DetallesResponse>>()
    var likeVideoLiveData = MutableLiveData<Resource<LikeResponse>>()
    var comentariosLiveData = MutableLiveData<Resource<ComentariosResponse>>()
    var addComentarioLiveData = MutableLiveData<Resource<ComentariosResponse>>()
    var deleteComentarioLiveData = MutableLiveData<Resource<ComentariosResponse>>()
    var minutosVistosLiveData = MutableLiveData<Resource<RestBaseObject>>()
    var addUrlYoutubeLiveData = MutableLiveData<Resource<RestBaseObject>>()

    /**
     * idManager and isPitMode may be null and are handed to detallesVideoMobile as given; token
     * and idVideo are required.
     */
    fun datosVideo( token: String, idVideo: String, idManager: String?, isPitMode: String?) {

        // Loading is written before the request starts, so observers see loading first and then
        // success or error.
        datosVideoLiveData.value = Resource.loading()

        RestRepository.getInstance().detallesVideoMobile(token, idVideo, idManager, isPitMode,object :
            RestApiCallback<DatosVideosResponse> {
            override fun onSuccess(response: DatosVideosResponse) {
                datosVideoLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // When localizedMessage is null or empty, the Throwable's toString is used
                // instead. For an exception built with no message, the default toString gives its
                // class name, for example java.io.IOException, so the !! below does not throw in
                // that case.
                var errorMessage = throwable.localizedMessage

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = throwable.toString()
                }

                // Failures surface as Resource.error rather than as thrown exceptions, so
                // observers must check the Resource state.
                datosVideoLiveData.value =
                    Resource.error(AppException(errorMessage!!))
            }
        })

    }

    /**
     * Follows the same loading, request and result sequence as datosVideo, but with only token and
     * idVideo, and publishes to migasVideoLiveData.
     */
    fun migasVideo( token : String, idVideo: String) {

        migasVideoLiveData.value = Resource.loading()

        RestRepository.getInstance().migasVideo(token, idVideo,object :
            RestApiCallback<DetallesResponse> {
            override fun onSuccess(response: DetallesResponse) {
                migasVideoLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                var errorMessage = throwable.localizedMessage

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = throwable.toString()
                }

                migasVideoLiveData.value =
                    Resource.error(AppException(errorMessage!!))
            }
        })

    }

    /**
     * Each call sends a new request; nothing here stops repeated calls from issuing several like
     * requests, and likeVideoLiveData ends on the last result delivered.
     */
    fun likeVideo( token: String, idVideo: String) {

        likeVideoLiveData.value = Resource.loading()


        RestRepository.getInstance().likeVideo(token, idVideo,object :
            RestApiCallback<LikeResponse> {
            override fun onSuccess(response: LikeResponse) {
                likeVideoLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                var errorMessage = throwable.localizedMessage

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = throwable.toString()
                }

                likeVideoLiveData.value =
                    Resource.error(AppException(errorMessage!!))
            }
        })

    }

    fun comentarios( token: String, idVideo: String) {

        comentariosLiveData.value = Resource.loading()


        RestRepository.getInstance().comentarios(token, idVideo,object :
            RestApiCallback<ComentariosResponse> {
            override fun onSuccess(response: ComentariosResponse) {
                comentariosLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                var errorMessage = throwable.localizedMessage

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = throwable.toString()
                }

                comentariosLiveData.value =
                    Resource.error(AppException(errorMessage!!))
            }
        })

    }

    /**
     * The text, parent and channel values may be null and are forwarded as given, along with
     * isFree. The response type matches comentarios, but it goes to its own field, so a list load
     * and a post do not overwrite each other.
     */
    fun addComentario( token: String, idVideo: String, titulo: String?, mensaje: String?, idPadre: String?, idcanal: String?, isFree: Boolean) {

        addComentarioLiveData.value = Resource.loading()


        RestRepository.getInstance().addComentario(token, idVideo,titulo,mensaje,idPadre,idcanal,isFree,object :
            RestApiCallback<ComentariosResponse> {
            override fun onSuccess(response: ComentariosResponse) {
                addComentarioLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                var errorMessage = throwable.localizedMessage

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = throwable.toString()
                }

                addComentarioLiveData.value =
                    Resource.error(AppException(errorMessage!!))
            }
        })

    }

    /**
     * Forwards the comment id before the video id to deleteComentario, and publishes to
     * deleteComentarioLiveData, separate from the list and add fields.
     */
    fun deleteComentario( token: String, idComentario: String, idVideo: String) {

        deleteComentarioLiveData.value = Resource.loading()


        RestRepository.getInstance().deleteComentario(token, idComentario,idVideo,object :
            RestApiCallback<ComentariosResponse> {
            override fun onSuccess(response: ComentariosResponse) {
                deleteComentarioLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                var errorMessage = throwable.localizedMessage

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = throwable.toString()
                }

                deleteComentarioLiveData.value =
                    Resource.error(AppException(errorMessage!!))
            }
        })

    }

    /**
     * milisegundos is a String forwarded without parsing or checking, so the caller must format
     * it; only a RestBaseObject comes back.
     */
    fun minutosVistos( token : String, idVideo: String, milisegundos: String) {

        minutosVistosLiveData.value = Resource.loading()


        RestRepository.getInstance().minutosVistos(token, idVideo, milisegundos,object :
            RestApiCallback<RestBaseObject> {
            override fun onSuccess(response: RestBaseObject) {
                minutosVistosLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                var errorMessage = throwable.localizedMessage

                if (errorMessage.isNullOrEmpty()) {
                    errorMessage = throwable.toString()
                }

                minutosVistosLiveData.value =
                    Resource.error(AppException(errorMessage!!))
            }
        })

    }

}
