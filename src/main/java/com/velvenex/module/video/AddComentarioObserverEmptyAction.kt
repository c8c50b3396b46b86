/*
 * A single shared instance of a function type whose invoke does nothing.
 */
package com.velvenex.module.video

internal object AddComentarioObserverEmptyAction : () -> Unit {

    override fun invoke() {
    }

}
