/*
 * Updates the group countdown view on each tick and sets the suffix label to "后开始" when at least
 * one whole day remains, otherwise "后".
 */
package com.valneno.smileback.course.detail.view

import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R

/**
 * 拼团倒计时显示
 */
internal class TimeDisplay(
    private val view: JDTimeView,
    private val type: Int,
    private val priceView: JDCourseDetailPriceView
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        view.setTime(millis, type)
        // Whole days by integer division, e.g. 172,800,000 ms → 2 → "后开始"; anything under
        // 86,400,000 ms → 0 → "后".
        val day = millis / 1000 / (60 * 60 * 24)
        if (day > 0) {
            priceView.findViewById<AppCompatTextView>(R.id.textTimeGroupContent).text = "后开始"
        } else {
            priceView.findViewById<AppCompatTextView>(R.id.textTimeGroupContent).text = "后"
        }
    }
}
