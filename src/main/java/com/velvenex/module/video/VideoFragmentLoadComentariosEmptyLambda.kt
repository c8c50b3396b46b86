package com.velvenex.module.video

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object VideoFragmentLoadComentariosEmptyLambda :
    Lambda<Unit>(0), Function0<Unit> {

    /**
     * Callback with no action; invoking it changes no state at all.
     */
    override fun invoke() {
    }

}
