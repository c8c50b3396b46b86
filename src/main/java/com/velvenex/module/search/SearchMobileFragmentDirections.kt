/*
 * Describes the navigation action identified by searchToPodcast, carrying one nullable Podcast as
 * the "podcast" argument; callers obtain it through the companion factory, and a new Bundle is
 * built each time arguments is read.
 */
package com.velvenex.module.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenex.R
import com.velvenex.entities.isquad.Podcast
import java.io.Serializable

class SearchMobileFragmentDirections private constructor() {
  private data class SearchToPodcast(
    val podcast: Podcast?
  ) : NavDirections {
    override val actionId: Int = R.id.searchToPodcast

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable; if Podcast implements neither, reading
        // arguments throws instead of dropping the value.
        if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
          result.putParcelable("podcast", this.podcast as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
          result.putSerializable("podcast", this.podcast as Serializable?)
        } else {
          throw UnsupportedOperationException(Podcast::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun searchToPodcast(podcast: Podcast?): NavDirections = SearchToPodcast(podcast)
  }
}
