// Stand-in for ExoPlayer extension-cast, com.google.android.exoplayer2.ext.cast (not served by the registry here):
// told by a CastPlayer when a Cast session becomes available or goes away.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {

    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
