package com.velvenex.helpers.rest

/**
 * Error carried by a Resource in the ERROR state; the text is what the screens show.
 */
class AppException(private val msg: String) : Exception(msg) {

    fun message(): String = msg
}
