/*
 * Fetches podcasts and exposes the request state through one LiveData: loading first, then success
 * or error from the RestRepository callback.
 */
package com.velvenex.module.podcasts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.PodcastResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class PodcastViewModel :ViewModel() {
    var podcastLiveData:MutableLiveData<Resource<PodcastResponse>> = MutableLiveData()

    /**
     * fechaUltimoPodcast may be null and is passed to the repository as is; the value must be set
     * on the main thread.
     */
    fun podcast(token:String,fechaUltimoPodcast: String?){
        podcastLiveData.value = Resource.loading()
        RestRepository.getInstance().podcasts(token,fechaUltimoPodcast,object: RestApiCallback<PodcastResponse>{
            override fun onSuccess(response: PodcastResponse) {
                podcastLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // As in the notification requests, the error text falls back from an empty
                // localizedMessage to toString().
                podcastLiveData.value = Resource.error(AppException(if(!throwable.localizedMessage.isNullOrEmpty()) throwable.localizedMessage else throwable.toString()))
            }

        })
    }
}
