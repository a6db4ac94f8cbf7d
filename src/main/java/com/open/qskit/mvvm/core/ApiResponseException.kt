package com.open.qskit.mvvm.core

/**
 * A server answer that reports failure: its code, message and data.
 */
class ApiResponseException(val code: String?, message: String?, val data: Any?) : RuntimeException(message)
