package com.velvenex.module.video

import android.view.View
import com.velvenex.databinding.FragmentVideoBinding
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Ignores both string arguments and only removes the fragment's addComentarioView from
 * generalConstraintLayout.
 */
internal class VideoFragmentAddComentarioViewLambda2(
    private val binding: FragmentVideoBinding,
    private val fragment: VideoFragment
) : Lambda<Unit>(2), Function2<String?, String?, Unit> {

    override fun invoke(
        first: String?,
        second: String?
    ) {
        binding.generalConstraintLayout.removeView(fragment.addComentarioView as View)
    }

}
