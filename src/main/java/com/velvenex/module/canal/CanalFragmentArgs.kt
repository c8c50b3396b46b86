/*
 * Holds the one required navigation argument, a Canal, and moves it to and from a Bundle or a
 * SavedStateHandle under the key "canal". The write methods choose Parcelable or Serializable
 * storage by checking at runtime which interface Canal's class implements. The read methods accept
 * either form and throw if the key is absent or holds null. Both directions must use the same key
 * for a round trip to work.
 */
package com.velvenex.module.canal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velvenex.entities.isquad.Canal
import java.io.Serializable

data class CanalFragmentArgs(
  val canal: Canal
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Canal that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Canal::class.java)) {
      result.putParcelable("canal", this.canal as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Canal::class.java)) {
      result.putSerializable("canal", this.canal as Serializable)
    } else {
      // Reached only when Canal implements neither interface, so no partly filled Bundle is ever
      // returned.
      throw UnsupportedOperationException(Canal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Canal::class.java)) {
      // Same branching as toBundle, but the handle's set accepts either form under one method.
      result.set("canal", this.canal as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Canal::class.java)) {
      result.set("canal", this.canal as Serializable)
    } else {
      throw UnsupportedOperationException(Canal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CanalFragmentArgs {
      // Sets the bundle's class loader to this class's loader so the stored Canal can be rebuilt
      // from this app's classes when it is read.
      bundle.setClassLoader(CanalFragmentArgs::class.java.classLoader)
      val __canal : Canal?
      if (bundle.containsKey("canal")) {
        if (Parcelable::class.java.isAssignableFrom(Canal::class.java) ||
            Serializable::class.java.isAssignableFrom(Canal::class.java)) {
          // get returns whichever form was stored, and the cast back to Canal works for both.
          __canal = bundle.get("canal") as Canal?
        } else {
          throw UnsupportedOperationException(Canal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with its own message, separate from a
        // missing key.
        if (__canal == null) {
          throw IllegalArgumentException("Argument \"canal\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"canal\" is missing and does not have an android:defaultValue")
      }
      return CanalFragmentArgs(__canal)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CanalFragmentArgs {
      val __canal : Canal?
      if (savedStateHandle.contains("canal")) {
        if (Parcelable::class.java.isAssignableFrom(Canal::class.java) ||
            Serializable::class.java.isAssignableFrom(Canal::class.java)) {
          // Unlike fromBundle, this path sets no class loader before reading the value.
          __canal = savedStateHandle.get<Canal?>("canal")
        } else {
          throw UnsupportedOperationException(Canal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__canal == null) {
          throw IllegalArgumentException("Argument \"canal\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"canal\" is missing and does not have an android:defaultValue")
      }
      return CanalFragmentArgs(__canal)
    }
  }
}
