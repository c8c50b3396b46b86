/*
 * A callback taking a title and description that ignores both and removes the activity's
 * addComentarioView from generalConstraintLayout.
 */
package com.velvenex.module.videoFullScreen

import com.velvenex.databinding.ActivityVideoFullscreenBinding

class AddComentarioViewRemoveAction(private val binding: ActivityVideoFullscreenBinding, private val activity : VideoFullscreenActivity) : (String, String)->Unit {

    override fun invoke(titulo: String, descripcion: String) {
        binding.generalConstraintLayout.removeView(activity.addComentarioView)
    }
}
