package com.velvenex.module.video

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.velvenex.helpers.ConstantsHelper

internal class LoadComentariosUserWebViewAction(
    private val fragment: VideoFragment
) : () -> Unit {

    override fun invoke() {
        // Nothing happens without a user id. Otherwise it opens the web view on that user's URL,
        // with null idVideoYoutube and video and empty extras.
        fragment.usuario.id?.let { userId ->
            val extra = FragmentNavigatorExtras()
            fragment.findNavController().navigate(
                VideoFragmentDirections.videoToWebView(
                    urlWebView = ConstantsHelper.getUrlUser(userId),
                    idVideoYoutube = null,
                    video = null
                ), extra
            )
        }
    }

}
