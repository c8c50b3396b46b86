/*
 * Wraps the outcome of a load as a status plus either data or an AppException. Because the
 * constructor is private, instances come only from the three factories: SUCCESS carries data,
 * ERROR carries the exception, and LOADING carries neither.
 */
package com.velvenex.entities

import com.velvenex.helpers.rest.AppException

class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val exception: AppException?
) {

    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(exception: AppException): Resource<T> {
            return Resource(Status.ERROR, null, exception = exception)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null)
        }
    }

}
