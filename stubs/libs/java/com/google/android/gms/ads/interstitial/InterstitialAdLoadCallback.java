// Stand-in for play-services-ads, com.google.android.gms.ads.interstitial (not served by the registry here): the
// result of InterstitialAd.load; here only onAdFailedToLoad is ever called.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
