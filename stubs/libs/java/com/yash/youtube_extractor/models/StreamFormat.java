// Stand-in for youtube_extractor, com.yash.youtube_extractor.models (not served by the registry here): one stream
// format of an extracted video, with its URL.
package com.yash.youtube_extractor.models;

public class StreamFormat {

    private String url;

    public String getUrl() {
        return url;
    }
}
