package com.velvenex.module.video

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Callback with no action; invoking it changes no state at all.
 */
internal object VideoFragmentDeleteComentarioObserverLambda2Lambda1 :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
    }

}
