// Stand-in for youtube_extractor, com.yash.youtube_extractor (not served by the registry here): YouTube's servers
// cannot be reached here, so extract reports failure on the main thread, through both failure methods of its
// Callback (onError with an ExtractionException, onFailure with the same exception). Callback has both result
// shapes the callers use (VideoDetails / onError and DownloadUrl / onFailure), each method with an empty default.
package com.yash.youtube_extractor;

import android.os.Handler;
import android.os.Looper;

import com.yash.youtube_extractor.exceptions.ExtractionException;
import com.yash.youtube_extractor.models.VideoDetails;

public class Extractor {

    public void extract(String videoId, Callback callback) {
        final ExtractionException error =
                new ExtractionException("YouTube cannot be reached here: no streams extracted for " + videoId);
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onError(error);
            callback.onFailure(error);
        });
    }

    public interface Callback {
        default void onSuccess(VideoDetails videoDetails) {
        }

        default void onError(ExtractionException e) {
        }

        default void onSuccess(DownloadUrl downloadUrl) {
        }

        default void onFailure(Throwable throwable) {
        }
    }

    public static class DownloadUrl {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
