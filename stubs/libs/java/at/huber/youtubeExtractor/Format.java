// Stand-in for android-youtubeExtractor, at.huber.youtubeExtractor (not served by the registry here): the format of
// an extracted stream; height is -1 when unknown (audio).
package at.huber.youtubeExtractor;

public class Format {

    private int height;

    public int getHeight() {
        return height;
    }
}
