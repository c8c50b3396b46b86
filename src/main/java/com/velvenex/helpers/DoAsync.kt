/*
 * Runs a caller-supplied lambda on AsyncTask's background thread with no result.
 */
package com.velvenex.helpers

import android.os.AsyncTask

class DoAsync(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
}
