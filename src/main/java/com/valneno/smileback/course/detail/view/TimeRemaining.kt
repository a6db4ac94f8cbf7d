/*
 * Remaining milliseconds: start value minus ticks × 1000.
 */
package com.valneno.smileback.course.detail.view

internal class TimeRemaining(
    private val time: Long
) : (Long) -> Long {
    override fun invoke(it: Long) = time - it * 1000
}
