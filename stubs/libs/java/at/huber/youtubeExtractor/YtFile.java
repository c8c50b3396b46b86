// Stand-in for android-youtubeExtractor, at.huber.youtubeExtractor (not served by the registry here): one extracted
// stream: its format and URL.
package at.huber.youtubeExtractor;

public class YtFile {

    private Format format;
    private String url;

    public Format getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
