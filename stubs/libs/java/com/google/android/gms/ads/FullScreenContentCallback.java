// Stand-in for play-services-ads, com.google.android.gms.ads (not served by the registry here): callbacks of a
// full-screen ad; the callers override the ones they need.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
