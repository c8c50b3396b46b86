package com.velvenex.module.video

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class VideoFragmentNavArgsLambda(
    private val fragment: Fragment
) : Lambda<Bundle>(0), Function0<Bundle> {

    /**
     * Returns the fragment's arguments Bundle and throws IllegalStateException rather than
     * returning null when none were set.
     */
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
