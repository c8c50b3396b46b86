/*
 * Extracts a YouTube video's stream files through the YouTubeExtractor library and hands the
 * chosen download URL to the activity's loadUrlVideo.
 */
package com.velvenex.module.videoFullScreen

import android.util.SparseArray
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile

class YoutubeLinkExtractor(private val activity: VideoFullscreenActivity) : YouTubeExtractor(activity) {

    override fun onExtractionComplete(ytFiles: SparseArray<YtFile>?, videoMeta: VideoMeta?) {
        if (ytFiles != null) {
            // This stays empty unless format 22 qualifies, so nothing is loaded in that case.
            var downloadUrl = ""
            // Format 22 is used when its height is unknown (-1) or at least 360
            val ytFile = ytFiles.get(22)
            // Only format 22 is checked, and no other format serves as a fallback.
            if (ytFile != null && (ytFile.format.height == -1 || ytFile.format.height >= 360))
                downloadUrl = ytFile.url
            if (downloadUrl.isNotEmpty())
                activity.loadUrlVideo(downloadUrl)
        }
    }
}
