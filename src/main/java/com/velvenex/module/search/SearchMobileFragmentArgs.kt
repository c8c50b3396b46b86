/*
 * Holds the single optional isRadio navigation argument, which defaults to false. Its conversions
 * write and read the value under the key "isRadio" in either a Bundle or a SavedStateHandle.
 */
package com.velvenex.module.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchMobileFragmentArgs(
    val isRadio: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isRadio", this.isRadio)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isRadio", this.isRadio)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchMobileFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = SearchMobileFragmentArgs::class.java.classLoader
            val __isRadio : Boolean
            // A missing key falls back to false, so a bundle without arguments still yields valid
            // args.
            if (bundle.containsKey("isRadio")) {
                __isRadio = bundle.getBoolean("isRadio")
            } else {
                __isRadio = false
            }
            return SearchMobileFragmentArgs(__isRadio)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchMobileFragmentArgs {
            val __isRadio : Boolean?
            if (savedStateHandle.contains("isRadio")) {
                __isRadio = savedStateHandle["isRadio"]
                // A key that is present but holds null is rejected, while an absent key falls back
                // to false.
                if (__isRadio == null) {
                    throw IllegalArgumentException("Argument \"isRadio\" of type boolean does not support null values")
                }
            } else {
                __isRadio = false
            }
            return SearchMobileFragmentArgs(__isRadio)
        }
    }
}
