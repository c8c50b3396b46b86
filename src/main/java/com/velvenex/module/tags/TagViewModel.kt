/*
 * Asks RestRepository for the videos of one tag and publishes the result on videosTagLiveData for
 * observers to read. The anonymous callback writes to the same field as the loading step, so each
 * call to videosTags replaces any state that an earlier call left there.
 */
package com.velvenex.module.tags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.entities.Resource
import com.velvenex.entities.isquad.VideosCanalResponse
import com.velvenex.helpers.rest.AppException
import com.velvenex.helpers.rest.RestApiCallback
import com.velvenex.helpers.rest.RestRepository

class TagViewModel : ViewModel() {

    var videosTagLiveData: MutableLiveData<Resource<VideosCanalResponse>> = MutableLiveData()

    /**
     * Posts loading first, then exactly one success or error on videosTagLiveData.
     * fechaUltimoVideo may be null and is passed through unchanged.
     */
    fun videosTags(token: String, idTag: String, fechaUltimoVideo: String?) {
        videosTagLiveData.value = Resource.loading()
        RestRepository.getInstance().videosTagMobile(token, idTag, fechaUltimoVideo,
            object : RestApiCallback<VideosCanalResponse> {
                override fun onSuccess(response: VideosCanalResponse) {
                    videosTagLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    // The error text falls back to throwable.toString() when localizedMessage is
                    // null or empty, so a bare exception with no message still shows its class
                    // name.
                    videosTagLiveData.value = Resource.error(
                        AppException(
                            if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage!!
                        )
                    )
                }

            }
        )
    }

}
