/*
 * Carries one nullable Podcast between navigation destinations under the key "podcast", as a
 * Bundle or as a SavedStateHandle. Every conversion checks at runtime whether Podcast implements
 * Parcelable or Serializable and stores or reads it accordingly; if Podcast implements neither, it
 * throws UnsupportedOperationException. On reading, a missing key throws IllegalArgumentException,
 * while a present key holding null yields a null podcast. Writers and readers must therefore use
 * the same key string.
 */
package com.velvenex.module.podcasts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.velvenex.entities.isquad.Podcast
import java.io.Serializable

data class PodcastFragmentArgs(val podcast: Podcast?) : NavArgs {
    fun toBundle(): Bundle{
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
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
    /**
     * This builds a new handle holding only the podcast entry, using the same type check as
     * toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle{
       val result = SavedStateHandle()
       if (Parcelable::class.java.isAssignableFrom(Podcast::class.java)) {
          result.set("podcast", this.podcast as Parcelable?)
       } else if (Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
           result.set("podcast", this.podcast as Serializable?)
       } else {
          throw UnsupportedOperationException(Podcast::class.java.name +
                                  " must implement Parcelable or Serializable or must be an Enum.")
       }
       return result
    }
    companion object{
        @JvmStatic
          fun fromBundle(bundle: Bundle):PodcastFragmentArgs{
            // Setting the class loader lets the bundle find the Podcast class when it unparcels
            // the stored value.
            bundle.classLoader = PodcastFragmentArgs::class.java.classLoader
            val __podcast : Podcast?
            if (bundle.containsKey("podcast")) {
                if (Parcelable::class.java.isAssignableFrom(Podcast::class.java) ||
                            Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
                    // A null stored under the key passes the nullable cast; a value of another
                    // type throws ClassCastException.
                    __podcast = bundle.get("podcast") as Podcast?
                } else {
                    throw UnsupportedOperationException(Podcast::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default, so an absent key is an error rather than a null
                // podcast.
                throw IllegalArgumentException("Required argument \"podcast\" is missing and " +
                             "does not have an android:defaultValue")
            }
            return PodcastFragmentArgs(__podcast)
         }
        @JvmStatic
          fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):PodcastFragmentArgs{
              val __podcast : Podcast?
              if (savedStateHandle.contains("podcast")) {
                  if (Parcelable::class.java.isAssignableFrom(Podcast::class.java) ||
                          Serializable::class.java.isAssignableFrom(Podcast::class.java)) {
                      // Once contains has confirmed the key exists, a null result here means null
                      // was stored, not that the key was missing.
                      __podcast = savedStateHandle.get<Podcast?>("podcast")
                  } else {
                      throw UnsupportedOperationException(Podcast::class.java.name +
                               " must implement Parcelable or Serializable or must be an Enum.")
                   }
              } else {
                 throw IllegalArgumentException("Required argument \"podcast\" is missing and " +
                                                  "does not have an android:defaultValue")
              }
              return PodcastFragmentArgs(__podcast)
          }
    }
}
