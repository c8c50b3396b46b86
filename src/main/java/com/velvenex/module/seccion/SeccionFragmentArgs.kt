/*
 * Holds one required Subcanal navigation argument under the key "seccion" and converts it to and
 * from a Bundle or a SavedStateHandle. The two writing methods choose the storage form by checking
 * at runtime which interface the Subcanal class implements, Parcelable before Serializable. The
 * two reading factories accept either form. When reading, a missing key or a null value throws
 * IllegalArgumentException. A Subcanal class implementing neither interface makes every path throw
 * UnsupportedOperationException. All four methods must use the same key string, or a round trip
 * reports the argument as missing.
 */
package com.velvenex.module.seccion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velvenex.entities.isquad.Subcanal
import java.io.Serializable

data class SeccionFragmentArgs(
  val seccion: Subcanal
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, not the instance, so a Subcanal implementing both interfaces is
    // always stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Subcanal::class.java)) {
      result.putParcelable("seccion", this.seccion as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Subcanal::class.java)) {
      result.putSerializable("seccion", this.seccion as Serializable)
    } else {
      // Reached only when Subcanal implements neither interface, so this fails for every value,
      // not just for bad ones.
      throw UnsupportedOperationException(Subcanal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Subcanal::class.java)) {
      // Stores the same object under the same key that fromSavedStateHandle reads, so the two
      // methods round-trip.
      result.set("seccion", this.seccion as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Subcanal::class.java)) {
      result.set("seccion", this.seccion as Serializable)
    } else {
      throw UnsupportedOperationException(Subcanal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SeccionFragmentArgs {
      // Sets the loader before any read so that a Parcelable Subcanal is rebuilt with this class's
      // loader rather than the bundle's default one.
      bundle.classLoader = SeccionFragmentArgs::class.java.classLoader
      val __seccion : Subcanal?
      if (bundle.containsKey("seccion")) {
        if (Parcelable::class.java.isAssignableFrom(Subcanal::class.java) ||
            Serializable::class.java.isAssignableFrom(Subcanal::class.java)) {
          // The nullable cast lets a stored null reach the check below instead of failing here.
          __seccion = bundle.get("seccion") as Subcanal?
        } else {
          throw UnsupportedOperationException(Subcanal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, separate from the missing-key
        // case below.
        if (__seccion == null) {
          throw IllegalArgumentException("Argument \"seccion\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seccion\" is missing and does not have an android:defaultValue")
      }
      return SeccionFragmentArgs(__seccion)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SeccionFragmentArgs {
      val __seccion : Subcanal?
      if (savedStateHandle.contains("seccion")) {
        if (Parcelable::class.java.isAssignableFrom(Subcanal::class.java) ||
            Serializable::class.java.isAssignableFrom(Subcanal::class.java)) {
          __seccion = savedStateHandle.get<Subcanal?>("seccion")
        } else {
          throw UnsupportedOperationException(Subcanal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__seccion == null) {
          throw IllegalArgumentException("Argument \"seccion\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seccion\" is missing and does not have an android:defaultValue")
      }
      return SeccionFragmentArgs(__seccion)
    }
  }
}
