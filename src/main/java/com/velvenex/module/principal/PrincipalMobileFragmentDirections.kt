/*
 * Builds the two navigation actions that leave the principal screen: one carries a Canal, and the
 * other carries a Tag plus an int background value. Callers reach them only through the companion
 * factories, which return plain NavDirections. The navigation component then reads actionId and
 * arguments from them. Each read of arguments builds a new Bundle, so changes made to a returned
 * Bundle are not kept.
 */
package com.velvenex.module.principal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.velvenex.R
import com.velvenex.entities.isquad.Canal
import com.velvenex.entities.isquad.Tag
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, and the outer class
 * itself is never instantiated.
 */
class PrincipalMobileFragmentDirections private constructor() {
    private data class PrincipalToCanal(val canal: Canal) : NavDirections {
        override val actionId: Int = R.id.principalToCanal

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check looks at the declared class, not the instance, so every Canal takes the
            // same branch. Parcelable is chosen over Serializable when both apply, and if neither
            // does, reading arguments throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(Canal::class.java)) {
                result.putParcelable("canal", this.canal as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Canal::class.java)) {
                result.putSerializable("canal", this.canal as Serializable)
            } else {
                throw UnsupportedOperationException(Canal::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class PrincipalToTag(val fondoTag: Int, val tag: Tag) : NavDirections {
        override val actionId: Int = R.id.principalToTag

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The int is stored unconditionally under "fondoTag"; only the Tag needs the
            // Parcelable-or-Serializable choice.
            result.putInt("fondoTag", this.fondoTag)
            if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
                result.putParcelable("tag", this.tag as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
                result.putSerializable("tag", this.tag as Serializable)
            } else {
                throw UnsupportedOperationException(Tag::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun principalToCanal(canal: Canal): NavDirections = PrincipalToCanal(canal)

        fun principalToTag(fondoTag: Int, tag: Tag): NavDirections =
                PrincipalToTag(fondoTag, tag)
    }
}
