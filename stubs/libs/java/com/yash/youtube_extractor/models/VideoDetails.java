// Stand-in for youtube_extractor, com.yash.youtube_extractor.models (not served by the registry here): an extracted
// video, with its streaming data.
package com.yash.youtube_extractor.models;

public class VideoDetails {

    private StreamingData streamingData;

    public StreamingData getStreamingData() {
        return streamingData;
    }
}
