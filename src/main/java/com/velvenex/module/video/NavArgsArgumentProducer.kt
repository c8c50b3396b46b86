/*
 * Returns the fragment's arguments Bundle when invoked, so callers get either a non-null Bundle or
 * an IllegalStateException when no arguments were set.
 */
package com.velvenex.module.video

import android.os.Bundle
import androidx.fragment.app.Fragment

public class NavArgsArgumentProducer(
    private val fragment: Fragment
) : () -> Bundle {

    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
