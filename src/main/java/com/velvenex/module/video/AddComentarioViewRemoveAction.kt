/*
 * Removes the fragment's comment-entry view from the general constraint layout when invoked, and
 * ignores both string arguments.
 */
package com.velvenex.module.video

import android.view.View
import com.velvenex.databinding.FragmentVideoBinding

internal class AddComentarioViewRemoveAction(
    private val binding: FragmentVideoBinding,
    private val fragment: VideoFragment
) : (String?, String?) -> Unit {

    override fun invoke(
        titulo: String?,
        descripcion: String?
    ) {
        binding.generalConstraintLayout.removeView(fragment.addComentarioView as View)
    }

}
