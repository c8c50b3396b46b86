// Stand-in for play-services-ads, com.google.android.gms.ads (not served by the registry here): an ad request as
// built by AdRequest.Builder; it has no targeting, as the callers set none.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
