/*
 * Builds the navigation actions that leave the video screen. Each private data class pairs an
 * action id with a Bundle that it builds from its fields each time it is read. The companion
 * functions are the only way to create these actions, because the outer constructor and the
 * classes are private. Objects are stored under fixed keys ("canal", "seccion", "video"), as
 * Parcelable if the type implements it and as Serializable otherwise. The receiving screen must
 * read the same keys and the same form.
 */
package com.velvenex.module.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenex.R
import com.velvenex.entities.isquad.Canal
import com.velvenex.entities.isquad.Subcanal
import com.velvenex.entities.isquad.Video
import java.io.Serializable

/**
 * Never instantiated; it only acts as the holder of the companion factory functions.
 */
class VideoFragmentDirections private constructor() {
  private data class VideoToCanal(
    val canal: Canal
  ) : NavDirections {
    override val actionId: Int = R.id.videoToCanal

    /**
     * A new Bundle is built on every read, so later changes to a mutable Canal show up in later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the instance, so the branch taken is the same
        // for every call. When a type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(Canal::class.java)) {
          result.putParcelable("canal", this.canal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Canal::class.java)) {
          result.putSerializable("canal", this.canal as Serializable)
        } else {
          // Thrown only when arguments is read, typically at navigation time, not when the
          // direction is created.
          throw UnsupportedOperationException(Canal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class VideoToSeccion(
    val seccion: Subcanal
  ) : NavDirections {
    override val actionId: Int = R.id.videoToSeccion

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Subcanal::class.java)) {
          result.putParcelable("seccion", this.seccion as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Subcanal::class.java)) {
          result.putSerializable("seccion", this.seccion as Serializable)
        } else {
          throw UnsupportedOperationException(Subcanal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ReloadVideo(
    val video: Video
  ) : NavDirections {
    override val actionId: Int = R.id.reloadVideo

    override val arguments: Bundle
      get() {
        val result = Bundle()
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
  }

  private data class VideoToWebView(
    val urlWebView: String,
    val idVideoYoutube: String?,
    val video: Video?
  ) : NavDirections {
    override val actionId: Int = R.id.videoToWebView

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("urlWebView", this.urlWebView)
        // idVideoYoutube may be null, and putString then stores null under the key rather than
        // leaving it out.
        result.putString("idVideoYoutube", this.idVideoYoutube)
        if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
          // The nullable cast lets a null video be stored as a null entry instead of failing the
          // cast.
          result.putParcelable("video", this.video as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
          result.putSerializable("video", this.video as Serializable?)
        } else {
          throw UnsupportedOperationException(Video::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each function returns the NavDirections interface. Data class equality makes two directions
   * with equal arguments compare equal.
   */
  companion object {
    fun videoToCanal(canal: Canal): NavDirections = VideoToCanal(canal)

    fun videoToSeccion(seccion: Subcanal): NavDirections = VideoToSeccion(seccion)

    fun reloadVideo(video: Video): NavDirections = ReloadVideo(video)

    fun videoToWebView(
      urlWebView: String,
      idVideoYoutube: String?,
      video: Video?
    ): NavDirections = VideoToWebView(urlWebView, idVideoYoutube, video)
  }
}
