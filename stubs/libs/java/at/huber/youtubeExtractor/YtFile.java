// Stand-in for android-youtubeExtractor, at.huber.youtubeExtractor (not served by the registry here): one extracted
// stream: its format and URL.
package at.huber.youtubeExtractor;

public class YtFile {

    private final Format format;
    private final String url;

    public YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    public Format getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
