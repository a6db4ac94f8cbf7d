package com.open.qskit.net.converter

import java.lang.reflect.Type

/**
 * Told when an answer body cannot be converted to its type (set on QSNetwork).
 */
interface OnGsonConverterExceptionListener {

    fun onException(type: Type, e: Throwable)
}
