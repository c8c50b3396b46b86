package com.velvenex.module.listCanales

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenex.R
import com.velvenex.entities.isquad.Canal
import java.io.Serializable

class ListCanalesFragmentDirections private constructor() {
  /**
   * Holds the action ID and the selected Canal, and builds the argument Bundle each time arguments
   * is read.
   */
  private data class ListaCanalesToCanales(
    public val canal: Canal
  ) : NavDirections {
    public override val actionId: Int = R.id.listaCanalesToCanales

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The type is checked at runtime: Parcelable is preferred and Serializable is tried next.
        // If Canal is neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Canal::class.java)) {
          result.putParcelable("canal", this.canal as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Canal::class.java)) {
          result.putSerializable("canal", this.canal as Serializable)
        } else {
          throw UnsupportedOperationException(Canal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The private constructor means navigation actions are only obtained through this companion
   * factory.
   */
  public companion object {
    public fun listaCanalesToCanales(canal: Canal): NavDirections = ListaCanalesToCanales(canal)
  }
}
