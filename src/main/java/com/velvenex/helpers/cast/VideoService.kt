/*
 * Subclasses the Cast SDK's CastRemoteDisplayLocalService, which calls onCreatePresentation with
 * the remote Display and onDismissPresentation when the presentation ends.
 */
package com.velvenex.helpers.cast

import android.view.Display
import com.google.android.gms.cast.CastRemoteDisplayLocalService

class VideoService : CastRemoteDisplayLocalService() {



    override fun onCreatePresentation(display: Display) {
        TODO("Not yet implemented")
    }

    override fun onDismissPresentation() {
        TODO("Not yet implemented")
    }
}
