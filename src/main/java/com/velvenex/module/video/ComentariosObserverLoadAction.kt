/*
 * Shows a loading alert, then asks the fragment's view model for the current video's comments with
 * the user's token. The user is sent to login when either the token or the video id is null,
 * because the inner let then yields null.
 */
package com.velvenex.module.video

import com.velvenex.module.main.MainMobileActivity
import com.velvenex.tooolsdialog.DialogHelper

internal class ComentariosObserverLoadAction(
    private val fragment: VideoFragment
) : () -> Unit {

    override fun invoke() {
        DialogHelper.getInstance().showLoadingAlert(fragment.activity as MainMobileActivity, null, true )
        fragment.usuario.token?.let { token ->
            fragment.args.video.idVideo?.let { idVideo ->
                fragment.viewModel.comentarios(token, idVideo)
            }
        } ?: (fragment.activity as MainMobileActivity).toLogin()
    }

}
