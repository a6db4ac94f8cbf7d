/*
 * Single-method callback reporting a numeric code and optional text.
 */
package com.valneno.smileback.live.live.compoments.callback

fun interface IJDSampleCallback {
    fun callback(code: Int, msg: String?)
}
