package com.velvenex.helpers.rest

/**
 * Result of a REST call: the parsed body on success, or the cause on failure.
 */
interface RestApiCallback<T> {

    fun onSuccess(response: T)

    fun onFailure(throwable: Throwable)
}
