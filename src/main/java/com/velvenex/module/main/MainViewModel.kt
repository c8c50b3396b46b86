/*
 * Exposes the result of the notification-video request as LiveData that moves from loading to
 * success or error.
 */
package com.velvenex.module.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.VideoNotificationResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class MainViewModel : ViewModel()
{
    var videoNotificacionDataLiveData: MutableLiveData<Resource<VideoNotificationResponse>> = MutableLiveData()
    /**
     * Sets loading first, then replaces it from the repository callback with either the response
     * or an AppException. The error message is the throwable's localized message, or its toString
     * when that message is null or empty.
     */
    fun videoForNotificacion(token: String, idVideo: String)
    {
        videoNotificacionDataLiveData.value = Resource.loading()
        RestRepository.getInstance().videoForNotificacion(token, idVideo, object: RestApiCallback<VideoNotificationResponse>
        {
            override fun onSuccess(response: VideoNotificationResponse)
            {
                videoNotificacionDataLiveData.value = Resource.success(response)
            }
            override fun onFailure(throwable: Throwable)
            {
                videoNotificacionDataLiveData.value = Resource.error(AppException(if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage))
            }
        })
    }
}
