/*
 * Updates the flash-sale countdown view on each tick, and for type 1 swaps the suffix label
 * between "后开始" and "后" according to whether a full day remains.
 */
package com.valneno.smileback.course.detail.view

import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R

/**
 * 限时抢倒计时显示
 */
internal class FlashTimeDisplay(
    private val timeView: JDCourseDetailFlashTimeView?,
    private val type: Int,
    private val priceView: JDCourseDetailPriceView
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        timeView?.setTime(millis,type)
        //如果是距离开课，需要更改‘后’字的布局
        if (type == 1) {
            // Integer division gives whole days, e.g. 90,000,000 ms → 90,000 s → 1 day → "后开始",
            // while 86,399,999 ms → 0 → "后".
            val day = millis / 1000 / (60 * 60 * 24)
            if (day > 0) {
                priceView.findViewById<AppCompatTextView>(R.id.textTimeFlashContent).text = "后开始"
            } else {
                priceView.findViewById<AppCompatTextView>(R.id.textTimeFlashContent).text = "后"
            }
        }
    }
}
