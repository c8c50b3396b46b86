// Stand-in for play-services-ads, com.google.android.gms.ads.initialization (not served by the registry here):
// the status handed to OnInitializationCompleteListener; no ad adapters exist here, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
