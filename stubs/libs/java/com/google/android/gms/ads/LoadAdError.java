// Stand-in for play-services-ads, com.google.android.gms.ads (not served by the registry here): the error an ad load
// reports; its message says why no ad came.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
