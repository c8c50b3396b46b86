/*
 * A callback that only triggers the activity's back navigation when invoked.
 */
package com.velvenex.module.videoFullScreen

class MigasVideoObserverBackAction (private val activity: VideoFullscreenActivity) : () -> Unit {

    override fun invoke() {
        activity.onBackPressed()
    }
}
