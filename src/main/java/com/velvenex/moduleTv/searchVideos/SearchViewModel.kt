/*
 * Runs a video search through the RestRepository singleton and publishes its progress as a
 * Resource in LiveData: first loading, then success with the response, or an error carrying the
 * failure's message.
 */
package com.velvenex.moduleTv.searchVideos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class SearchViewModel:ViewModel() {
    var searchDataLiveData = MutableLiveData<Resource<VideosCanalResponse>>()
     fun searchVideos(cadena:String, idTag:String?) {
        // Emitted before the request so observers see loading first. Setting value directly means
        // searchVideos must be called on the main thread.
        searchDataLiveData.value = Resource.loading()
         RestRepository.getInstance().searchVideos(cadena,idTag,object: RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                searchDataLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                val message = throwable.localizedMessage
                // Falls back to the throwable's toString when its localized message is null or
                // empty, so the error always carries some text.
                searchDataLiveData.value = Resource.error(AppException(if(message.isNullOrEmpty()) throwable.toString() else message))
            }

        })
    }
}
