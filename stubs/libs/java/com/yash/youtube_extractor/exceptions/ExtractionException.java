// Stand-in for youtube_extractor, com.yash.youtube_extractor.exceptions (not served by the registry here): the
// error Extractor reports when it extracts nothing.
package com.yash.youtube_extractor.exceptions;

public class ExtractionException extends Exception {

    public ExtractionException(String message) {
        super(message);
    }
}
