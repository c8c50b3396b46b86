package com.velvenex.module.video

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.velvenex.helpers.ConstantsHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class VideoFragmentLoadComentariosNavigateLambda(
    private val fragment: VideoFragment
) : Lambda<Unit>(0), Function0<Unit> {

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
