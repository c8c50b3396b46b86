/*
 * A callback that does nothing when invoked and returns Unit.
 */
package com.velvenex.module.videoFullScreen

object AddComentarioObserverEmptyAction : () -> Unit {

    override fun invoke() {
    }
}
