// Stand-in for play-services-ads, com.google.android.gms.ads.initialization (not served by the registry here):
// the listener MobileAds.initialize calls once it is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
