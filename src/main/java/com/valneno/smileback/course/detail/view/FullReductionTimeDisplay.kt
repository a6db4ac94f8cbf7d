/*
 * Passes each countdown value and type to the time view; with a null view, calls leave the screen
 * unchanged.
 */
package com.valneno.smileback.course.detail.view

/**
 * 满减倒计时显示
 */
internal class FullReductionTimeDisplay(
    private val timeView: JDCourseDetailFlashTimeView?,
    private val type: Int
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        timeView?.setTime(millis,type)
        if (type == 1) {
            val day = millis / 1000 / (60 * 60 * 24)
        }
    }
}
