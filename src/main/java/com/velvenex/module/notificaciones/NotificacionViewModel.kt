/*
 * Tracks two notification requests and exposes each one's state to observers: fetching the
 * notification channels, and registering a subscription change for one channel. Each method first
 * sets its LiveData to loading. It then calls the shared RestRepository instance with a callback
 * that replaces the loading state with success or error. The two requests use separate LiveData,
 * so one request never overwrites the other's state.
 */
package com.velvenex.module.notificaciones

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.NotificacionesResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class NotificacionViewModel : ViewModel() {
    var notificacionesLiveData: MutableLiveData<Resource<NotificacionesResponse>> = MutableLiveData()
    var registrarNotificacionLiveData: MutableLiveData<Resource<NotificacionesResponse>> = MutableLiveData()

    fun notificaciones(token:String){
        // Assigning value rather than calling postValue means this method must be called on the
        // main thread.
        notificacionesLiveData.value = Resource.loading()
        RestRepository.getInstance().notificaciones(token,object: RestApiCallback<NotificacionesResponse>{
            override fun onSuccess(response: NotificacionesResponse) {
                notificacionesLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // The message is localizedMessage when it is non-empty, and otherwise toString(),
                // so the error always carries some text; for example, a throwable with a null
                // message yields at least its class name.
                notificacionesLiveData.value = Resource.error(AppException(if(!throwable.localizedMessage.isNullOrEmpty()) throwable.localizedMessage else throwable.toString()))
            }

        })
    }
    /**
     * idCanal and suscrito may be null and are forwarded to the repository unchanged.
     */
    fun registrarNotificacion(token:String,idCanal: String?,suscrito: String?){
        registrarNotificacionLiveData.value = Resource.loading()
        RestRepository.getInstance().registrarNotificacion(token,idCanal,suscrito,object: RestApiCallback<NotificacionesResponse>{
            override fun onSuccess(response: NotificacionesResponse) {
                registrarNotificacionLiveData.value = Resource.success(response)
            }
            override fun onFailure(throwable: Throwable) {
                // This uses the same message fallback as the channel fetch: localizedMessage when
                // non-empty, otherwise toString().
                registrarNotificacionLiveData.value = Resource.error(AppException(if(!throwable.localizedMessage.isNullOrEmpty()) throwable.localizedMessage else throwable.toString()))
            }
        })
    }
}
