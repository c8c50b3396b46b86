package com.velvenex.module.video

import com.velvenex.module.main.MainMobileActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class VideoFragmentMigasVideoObserverLambda3(
    private val fragment: VideoFragment
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Goes back through the host activity; the cast throws unless it is a MainMobileActivity.
     */
    override fun invoke() {
        (fragment.activity as MainMobileActivity).onBackPressed()
    }

}
