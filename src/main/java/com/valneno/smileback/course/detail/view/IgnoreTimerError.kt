/*
 * Generic timer error callback with an empty body that discards the throwable.
 */
package com.valneno.smileback.course.detail.view

//忽略错误
internal object IgnoreTimerError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
