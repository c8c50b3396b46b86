/*
 * Shows a loading alert, then asks the activity's view model for migasVideo with the user's token
 * and this video's id.
 */
package com.velvenex.module.videoFullScreen

import com.velvenex.tooolsdialog.DialogHelper

class MigasVideoObserverLoadAction (private val activity: VideoFullscreenActivity) : () -> Unit {

    override fun invoke() {
        DialogHelper.getInstance().showLoadingAlert(activity, null, true)
        val usuarioToken = activity.usuario?.token
        val videoId = if (usuarioToken!= null) activity.video.idVideo else null

        // Without a token or a video id, it leaves the screen instead.
        if (usuarioToken== null || videoId == null)
            activity.onBackPressed()
        else
            activity.viewModel.migasVideo(usuarioToken, videoId)
    }
}
