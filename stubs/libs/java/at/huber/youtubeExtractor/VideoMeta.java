// Stand-in for android-youtubeExtractor, at.huber.youtubeExtractor (not served by the registry here): the metadata
// of an extracted video; the callers read none of it and nothing is extracted here, so it has no fields.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
