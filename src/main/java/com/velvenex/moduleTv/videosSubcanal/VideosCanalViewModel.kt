/*
 * Loads the video list for a channel or a subchannel through the REST repository and publishes
 * each stage into its own LiveData: loading first, then success with the response or an error
 * holding a message. The two fetches share no state, so the fragment observes both and acts on
 * whichever one it started. Values are assigned through value, which Android requires on the main
 * thread, so the repository callbacks must run there.
 */
package com.velvenex.moduleTv.videosSubcanal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class VideosCanalViewModel: ViewModel() {
    var videosCanalDataLiveData: MutableLiveData<Resource<VideosCanalResponse>> = MutableLiveData()

    fun videosCanal(idCanal: String) {
        // Loading is set synchronously before the request starts, so observers see it before any
        // result.
        videosCanalDataLiveData.value = Resource.loading()
        RestRepository.getInstance().videosCanal(idCanal, object : RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                videosCanalDataLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                // Uses the localized message when it has text and otherwise throwable.toString(),
                // so the error message is never null.
                videosCanalDataLiveData.value = Resource.error(AppException(
                    if (!throwable.localizedMessage.isNullOrEmpty()) throwable.localizedMessage else throwable.toString())
                )
            }
        })
    }
    var videosSubcanalDataLiveData: MutableLiveData<Resource<VideosCanalResponse>> = MutableLiveData()

    fun videosSubcanal(idSubcanal: String) {
        videosSubcanalDataLiveData.value = Resource.loading()
        RestRepository.getInstance().videosSubcanal(idSubcanal, object : RestApiCallback<VideosCanalResponse> {
            override fun onSuccess(response: VideosCanalResponse) {
                videosSubcanalDataLiveData.value = Resource.success(response)
            }
            override fun onFailure(throwable: Throwable) {
                videosSubcanalDataLiveData.value = Resource.error(AppException(
                    if (!throwable.localizedMessage.isNullOrEmpty()) throwable.localizedMessage else throwable.toString())
                )
            }
        })

    }

}
