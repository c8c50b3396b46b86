/*
 * Callback for a REST call that reports bare success with no value, or failure with a Throwable.
 */
package com.velvenex.helpers.rest

interface NoParametersRestApiCallback {

    fun onSuccess()

    fun onFailure(throwable: Throwable)
}
