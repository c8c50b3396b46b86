/*
 * Converts the required Video argument between a typed value and either a navigation Bundle or a
 * SavedStateHandle. Both writers store it under the key "video", and both readers look it up under
 * that same key. Every path checks whether Video is Parcelable or Serializable and throws
 * UnsupportedOperationException when it is neither. The readers throw IllegalArgumentException for
 * a missing key or a null value, so a read that succeeds always yields a non-null video.
 */
package com.velvenex.module.video

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velvenex.entities.isquad.Video
import java.io.Serializable

public data class VideoFragmentArgs(
  public val video: Video
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Video that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
      result.putParcelable("video", this.video as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
      result.putSerializable("video", this.video as Serializable)
    } else {
      throw UnsupportedOperationException(Video::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
      result.set("video", this.video as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
      result.set("video", this.video as Serializable)
    } else {
      throw UnsupportedOperationException(Video::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): VideoFragmentArgs {
      // The class loader is set before reading so that the stored Video can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(VideoFragmentArgs::class.java.classLoader)
      val __video : Video?
      if (bundle.containsKey("video")) {
        if (Parcelable::class.java.isAssignableFrom(Video::class.java) ||
            Serializable::class.java.isAssignableFrom(Video::class.java)) {
          // The stored value is cast to a nullable Video, so a value of another type under this
          // key throws ClassCastException here.
          __video = bundle.get("video") as Video?
        } else {
          throw UnsupportedOperationException(Video::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because video is declared non-null.
        if (__video == null) {
          throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return VideoFragmentArgs(__video)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoFragmentArgs {
      val __video : Video?
      if (savedStateHandle.contains("video")) {
        if (Parcelable::class.java.isAssignableFrom(Video::class.java) ||
            Serializable::class.java.isAssignableFrom(Video::class.java)) {
          __video = savedStateHandle.get<Video?>("video")
        } else {
          throw UnsupportedOperationException(Video::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__video == null) {
          throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return VideoFragmentArgs(__video)
    }
  }
}
