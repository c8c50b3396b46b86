/*
 * Builds the navigation action from this screen to a section screen, carrying one Subcanal under
 * the key "seccion". The private constructor leaves the companion factory as the only way to get
 * the action, which it returns as a plain NavDirections.
 */
package com.velvenex.module.canal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenex.R
import com.velvenex.entities.isquad.Subcanal
import java.io.Serializable

class CanalFragmentDirections private constructor() {
  private data class CanalToSeccion(
    val seccion: Subcanal
  ) : NavDirections {
    override val actionId: Int = R.id.canalToSeccion

    /**
     * Builds a new Bundle on every read, preferring Parcelable over Serializable, and throws if
     * Subcanal implements neither.
     */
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

  companion object {
    fun canalToSeccion(seccion: Subcanal): NavDirections = CanalToSeccion(seccion)
  }
}
