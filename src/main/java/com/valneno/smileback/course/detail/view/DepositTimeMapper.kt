/*
 * Maps elapsed seconds to remaining milliseconds: time minus 1000 for each second.
 */
package com.valneno.smileback.course.detail.view

internal class DepositTimeMapper(private val time: Long) : (Long) -> Long {

    override fun invoke(seconds: Long): Long {
        return time - 1000 * seconds
    }
}
