package com.valneno.smileback.course.detail.view

/**
 * 满减倒计时显示
 */
internal class FullReductionTimeDisplay(
    private val timeView: JDCourseDetailFlashTimeView?,
    private val type: Int
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // A null timeView makes this a no-op; type passes through unchanged.
        timeView?.setTime(p1,type)
        if (type == 1) {
            val day = p1 / 1000 / (60 * 60 * 24)
        }
    }
}
