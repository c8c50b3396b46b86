/*
 * A singleton callback whose invoke returns at once without side effects.
 */
package com.velvenex.module.video

internal object LoadComentariosEmptyAction : () -> Unit {

    override fun invoke() {
    }

}
