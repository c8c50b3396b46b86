/*
 * Runs the REST calls behind the video screen: video data, migas, like, and listing, adding and
 * deleting comments. Each call has its own LiveData. Every method sets its LiveData to loading and
 * calls the RestRepository singleton with a callback. That callback writes success or error back
 * to the same LiveData, so observers see loading followed by one result. Since each value is set
 * with .value, the methods and the repository callbacks have to run on the main thread.
 */
package com.velvenex.module.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.ComentariosResponse
import com.velvenex.entities.isquad.DatosVideosResponse
import com.velvenex.entities.isquad.DetallesResponse
import com.velvenex.entities.isquad.LikeResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class VideoViewModel : ViewModel() {
  /**
   * These are var. If one is replaced after observers attach, those observers keep watching the
   * old object and miss later results.
   */
  var datosVideoLiveData = MutableLiveData<Resource<DatosVideosResponse>>()
  var migasVideoLiveData = MutableLiveData<Resource<DetallesResponse>>()
  var likeVideoLiveData = MutableLiveData<Resource<LikeResponse>>()
  var comentariosLiveData = MutableLiveData<Resource<ComentariosResponse>>()
  /**
   * Adding, deleting and listing comments all use ComentariosResponse, but each writes to its own
   * LiveData.
   */
  var addComentarioLiveData = MutableLiveData<Resource<ComentariosResponse>>()
  var deleteComentarioLiveData = MutableLiveData<Resource<ComentariosResponse>>()

  fun datosVideo(
    token: String,
    idVideo: String,
    idManager: String?,
    isPitMode: String?
  ) {
    // The loading state is set first. There is no cancellation, so with overlapping calls the last
    // response to arrive wins, which may not be the last request.
    datosVideoLiveData.value = Resource.loading()

    // The nullable idManager and isPitMode are passed through unchanged.
    RestRepository.getInstance(
    ).detallesVideoMobile(
      token,
      idVideo,
      idManager,
      isPitMode,
      object : RestApiCallback<DatosVideosResponse> {
        override fun onSuccess(response: DatosVideosResponse) {
          datosVideoLiveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
          // localizedMessage may be null or empty. In that case toString() is used, which still
          // gives at least the exception class name.
          val errorMessage = if (throwable.localizedMessage.isNullOrEmpty()) {
            throwable.toString()
          } else {
            throwable.localizedMessage
          }
          // Every failure is wrapped in AppException, so observers handle a single error type
          // whatever the repository threw.
          datosVideoLiveData.value = Resource.error(AppException(errorMessage))
        }
      })
  }

  /**
   * Same loading/success/error flow as datosVideo, writing to migasVideoLiveData.
   */
  fun migasVideo(
    token: String,
    idVideo: String
  ) {
    migasVideoLiveData.value = Resource.loading()

    RestRepository.getInstance(
    ).migasVideo(
      token,
      idVideo,
      object : RestApiCallback<DetallesResponse> {
        override fun onSuccess(response: DetallesResponse) {
          migasVideoLiveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
          val errorMessage = if (throwable.localizedMessage.isNullOrEmpty()) {
            throwable.toString()
          } else {
            throwable.localizedMessage
          }
          migasVideoLiveData.value = Resource.error(AppException(errorMessage))
        }
      })
  }

  /**
   * Same flow, writing to likeVideoLiveData. Repeated taps each send a request.
   */
  fun likeVideo(
    token: String,
    idVideo: String
  ) {
    likeVideoLiveData.value = Resource.loading()

    RestRepository.getInstance(
    ).likeVideo(
      token,
      idVideo,
      object : RestApiCallback<LikeResponse> {
        override fun onSuccess(response: LikeResponse) {
          likeVideoLiveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
          val errorMessage = if (throwable.localizedMessage.isNullOrEmpty()) {
            throwable.toString()
          } else {
            throwable.localizedMessage
          }
          likeVideoLiveData.value = Resource.error(AppException(errorMessage))
        }
      })
  }

  /**
   * Loads the comment list into comentariosLiveData with the same flow.
   */
  fun comentarios(
    token: String,
    idVideo: String
  ) {
    comentariosLiveData.value = Resource.loading()

    RestRepository.getInstance(
    ).comentarios(
      token,
      idVideo,
      object : RestApiCallback<ComentariosResponse> {
        override fun onSuccess(response: ComentariosResponse) {
          comentariosLiveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
          val errorMessage = if (throwable.localizedMessage.isNullOrEmpty()) {
            throwable.toString()
          } else {
            throwable.localizedMessage
          }
          comentariosLiveData.value = Resource.error(AppException(errorMessage))
        }
      })
  }

  /**
   * isFree must be given. The other optional fields may be null and go to the repository as they
   * are.
   */
  fun addComentario(
    token: String,
    idVideo: String,
    titulo: String?,
    mensaje: String?,
    idPadre: String?,
    idcanal: String?,
    isFree: Boolean
  ) {
    addComentarioLiveData.value = Resource.loading()

    RestRepository.getInstance(
    ).addComentario(
      token,
      idVideo,
      titulo,
      mensaje,
      idPadre,
      idcanal,
      isFree,
      object : RestApiCallback<ComentariosResponse> {
        override fun onSuccess(response: ComentariosResponse) {
          addComentarioLiveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
          val errorMessage = if (throwable.localizedMessage.isNullOrEmpty()) {
            throwable.toString()
          } else {
            throwable.localizedMessage
          }
          addComentarioLiveData.value = Resource.error(AppException(errorMessage))
        }
      })
  }

  fun deleteComentario(
    token: String,
    idComentario: String,
    idVideo: String
  ) {
    // The repository receives idComentario before idVideo, so the argument order matters when
    // editing this call.
    deleteComentarioLiveData.value = Resource.loading()

    RestRepository.getInstance(
    ).deleteComentario(
      token,
      idComentario,
      idVideo,
      object : RestApiCallback<ComentariosResponse> {
        override fun onSuccess(response: ComentariosResponse) {
          deleteComentarioLiveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
          val errorMessage = if (throwable.localizedMessage.isNullOrEmpty()) {
            throwable.toString()
          } else {
            throwable.localizedMessage
          }
          deleteComentarioLiveData.value = Resource.error(AppException(errorMessage))
        }
      })
  }
}
