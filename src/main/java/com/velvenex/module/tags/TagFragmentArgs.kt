/*
 * Carries the navigation arguments of the tag screen: a drawable id for the background and the Tag
 * itself. It converts them to and from a Bundle or a SavedStateHandle under the keys "fondoTag"
 * and "tag". Tag is stored as Parcelable if its class implements Parcelable, otherwise as
 * Serializable, and UnsupportedOperationException is thrown if it implements neither. The readers
 * throw IllegalArgumentException when either key is missing or holds null. TagFragment gets an
 * instance through navArgs, which reads the fragment's arguments Bundle.
 */
package com.velvenex.module.tags

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velvenex.entities.isquad.Tag
import java.io.Serializable

data class TagFragmentArgs(
  val fondoTag: Int,
  val tag: Tag
) : NavArgs {
  /**
   * The casts below run only after isAssignableFrom has confirmed them at runtime; the annotation
   * just silences the compile-time warning.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("fondoTag", this.fondoTag)
    // Parcelable is tested first, so a Tag implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
      result.putParcelable("tag", this.tag as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
      result.putSerializable("tag", this.tag as Serializable)
    } else {
      // The check is on the class, not the instance, so if this is reached it throws for every
      // Tag.
      throw UnsupportedOperationException(Tag::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys and the same Parcelable-first choice as toBundle, so either reader
    // accepts the result.
    result.set("fondoTag", this.fondoTag)
    if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
      result.set("tag", this.tag as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
      result.set("tag", this.tag as Serializable)
    } else {
      throw UnsupportedOperationException(Tag::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagFragmentArgs {
      // Lets the Bundle unmarshal the stored Tag with the app's class loader.
      bundle.classLoader = TagFragmentArgs::class.java.classLoader
      val __fondoTag : Int
      if (bundle.containsKey("fondoTag")) {
        __fondoTag = bundle.getInt("fondoTag")
      } else {
        throw IllegalArgumentException("Required argument \"fondoTag\" is missing and does not have an android:defaultValue")
      }
      val __tag : Tag?
      if (bundle.containsKey("tag")) {
        if (Parcelable::class.java.isAssignableFrom(Tag::class.java) ||
            Serializable::class.java.isAssignableFrom(Tag::class.java)) {
          // get returns the value whether it was put as Parcelable or as Serializable, so one cast
          // covers both.
          __tag = bundle.get("tag") as Tag?
        } else {
          throw UnsupportedOperationException(Tag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Rejected because the tag property is non-nullable.
        if (__tag == null) {
          throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
      }
      return TagFragmentArgs(__fondoTag, __tag)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TagFragmentArgs {
      val __fondoTag : Int?
      if (savedStateHandle.contains("fondoTag")) {
        // The handle returns a nullable value, so a stored null has to be rejected explicitly
        // before the Int is used.
        __fondoTag = savedStateHandle["fondoTag"]
        if (__fondoTag == null) {
          throw IllegalArgumentException("Argument \"fondoTag\" of type reference does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fondoTag\" is missing and does not have an android:defaultValue")
      }
      val __tag : Tag?
      if (savedStateHandle.contains("tag")) {
        if (Parcelable::class.java.isAssignableFrom(Tag::class.java) ||
            Serializable::class.java.isAssignableFrom(Tag::class.java)) {
          __tag = savedStateHandle["tag"]
        } else {
          throw UnsupportedOperationException(Tag::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tag == null) {
          throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because every null path above has thrown.
      return TagFragmentArgs(__fondoTag, __tag)
    }
  }
}
