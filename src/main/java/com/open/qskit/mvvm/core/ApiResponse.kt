package com.open.qskit.mvvm.core

/**
 * A server answer: success() tells whether code() is the success code.
 */
interface ApiResponse<T> {

    fun code(): String?

    fun message(): String?

    fun success(): Boolean

    /**
     * The data; throws when the answer has none.
     */
    fun data(): T

    fun dataOrNull(): T?
}

/**
 * The data of a successful answer; an unsuccessful answer or one without data throws
 * ApiResponseException.
 */
fun <T> ApiResponse<T>.assertData(): T {
    if (!success()) {
        throw ApiResponseException(code(), message(), dataOrNull())
    }
    return dataOrNull() ?: throw ApiResponseException(code(), message(), null)
}
