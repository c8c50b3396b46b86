// Stand-in for youtube_extractor, com.yash.youtube_extractor.models (not served by the registry here): the stream
// formats of an extracted video; muxed formats carry video and audio together.
package com.yash.youtube_extractor.models;

import java.util.List;

public class StreamingData {

    private List<StreamFormat> muxedStreamFormats;

    public List<StreamFormat> getMuxedStreamFormats() {
        return muxedStreamFormats;
    }
}
