/*
 * Receives the result of a YouTube extraction and passes the URL of the first muxed stream to the
 * fragment's loadUrlVideo. Nothing is loaded when the details are null, no muxed stream exists, or
 * its url is null or empty. Errors are only logged under the fragment's TAG.
 */
package com.velvenex.module.video

import android.util.Log
import com.yash.youtube_extractor.Extractor
import com.yash.youtube_extractor.exceptions.ExtractionException
import com.yash.youtube_extractor.models.VideoDetails

class VideoFragmentGetYoutubeDownloadUrlCallback(private val fragment: VideoFragment): Extractor.Callback {

    override fun onSuccess(videoDetails: VideoDetails?) {
        var url = ""
        videoDetails?.let { detalles ->
            detalles.streamingData.muxedStreamFormats.firstOrNull()?.url?.let{ videoUrl ->
                url = videoUrl
            }
        }
        if(url.isNotEmpty())
            fragment.loadUrlVideo(url)
    }

    override fun onError(e: ExtractionException?) {
        Log.e(fragment.TAG, "onError: {${e?.message}}")
    }

}
