package com.velvenex.tvstyling.helper

import com.velvenex.tvstyling.R

/**
 * Gradient backgrounds for tag cards, picked by position and repeating after the last one.
 */
class TvStylingHelper {

    private val gradients = intArrayOf(
        R.drawable.gradient_0,
        R.drawable.gradient_1,
        R.drawable.gradient_2,
        R.drawable.gradient_3,
        R.drawable.gradient_4,
        R.drawable.gradient_5
    )

    fun getGradient(position: Int): Int {
        return gradients[Math.floorMod(position, gradients.size)]
    }

    companion object {
        private val instance = TvStylingHelper()

        fun getInstance(): TvStylingHelper {
            return instance
        }
    }
}
