/*
 * Forwards to the hosting MainMobileActivity's back handling. The cast throws if the activity is
 * null or of another type.
 */
package com.velvenex.module.video

import com.velvenex.module.main.MainMobileActivity

internal class MigasVideoObserverBackAction(
    private val fragment: VideoFragment
) : () -> Unit {

    override fun invoke() {
        (fragment.activity as MainMobileActivity).onBackPressed()
    }

}
