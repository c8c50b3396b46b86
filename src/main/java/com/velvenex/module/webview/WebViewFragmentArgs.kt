/*
 * Carries the three arguments a web view screen is opened with: a required URL, an optional
 * YouTube video id and an optional Video. It moves them between this typed holder and either a
 * Bundle or a SavedStateHandle. Writers and readers use the same literal keys, so renaming a key
 * on one side breaks the round trip. Readers demand that every key be present even when its value
 * may be null, and the Video is stored as Parcelable or Serializable depending on what its class
 * implements.
 */
package com.velvenex.module.webview

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.velvenex.entities.isquad.Video

import java.io.Serializable

data class WebViewFragmentArgs(
  val urlWebView: String,
  val idVideoYoutube: String?,
  val video: Video?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("urlWebView", this.urlWebView)
    result.putString("idVideoYoutube", this.idVideoYoutube)
    // The test is on the Video class, not the instance, so a null video still takes the same
    // branch and is stored as null under the key, which fromBundle later accepts.
    if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
      result.putParcelable("video", this.video as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
      result.putSerializable("video", this.video as Serializable?)
    } else {
      throw UnsupportedOperationException(Video::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("urlWebView", this.urlWebView)
    result.set("idVideoYoutube", this.idVideoYoutube)
    if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
      result.set("video", this.video as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
      result.set("video", this.video as Serializable?)
    } else {
      throw UnsupportedOperationException(Video::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /**
     * Checks run in the order urlWebView, idVideoYoutube, video, so a Bundle missing both
     * urlWebView and video fails with the urlWebView message.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the Video with this app's classes when
      // it is read.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __urlWebView : String?
      if (bundle.containsKey("urlWebView")) {
        __urlWebView = bundle.getString("urlWebView")
        // A key that is present but mapped to null is rejected only for urlWebView; idVideoYoutube
        // and video accept null as long as their keys exist.
        if (__urlWebView == null) {
          throw IllegalArgumentException("Argument \"urlWebView\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"urlWebView\" is missing and does not have an android:defaultValue")
      }
      val __idVideoYoutube : String?
      if (bundle.containsKey("idVideoYoutube")) {
        __idVideoYoutube = bundle.getString("idVideoYoutube")
      } else {
        throw IllegalArgumentException("Required argument \"idVideoYoutube\" is missing and does not have an android:defaultValue")
      }
      val __video : Video?
      if (bundle.containsKey("video")) {
        if (Parcelable::class.java.isAssignableFrom(Video::class.java) ||
            Serializable::class.java.isAssignableFrom(Video::class.java)) {
          // The cast throws ClassCastException if the stored value is neither null nor a Video.
          __video = bundle.get("video") as Video?
        } else {
          throw UnsupportedOperationException(Video::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__urlWebView, __idVideoYoutube, __video)
    }

    /**
     * Mirrors fromBundle with the same key order and null rules; the typed reads take their types
     * from the declared locals.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __urlWebView : String?
      if (savedStateHandle.contains("urlWebView")) {
        __urlWebView = savedStateHandle["urlWebView"]
        if (__urlWebView == null) {
          throw IllegalArgumentException("Argument \"urlWebView\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"urlWebView\" is missing and does not have an android:defaultValue")
      }
      val __idVideoYoutube : String?
      if (savedStateHandle.contains("idVideoYoutube")) {
        __idVideoYoutube = savedStateHandle["idVideoYoutube"]
      } else {
        throw IllegalArgumentException("Required argument \"idVideoYoutube\" is missing and does not have an android:defaultValue")
      }
      val __video : Video?
      if (savedStateHandle.contains("video")) {
        if (Parcelable::class.java.isAssignableFrom(Video::class.java) ||
            Serializable::class.java.isAssignableFrom(Video::class.java)) {
          __video = savedStateHandle["video"]
        } else {
          throw UnsupportedOperationException(Video::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__urlWebView, __idVideoYoutube, __video)
    }
  }
}
