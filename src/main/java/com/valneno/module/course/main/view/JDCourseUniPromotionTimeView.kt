/*
 * Splits a remaining time into days, hours, minutes and seconds by integer division and shows them
 * in the inflated layout, hiding the day part when it is zero. The view only renders, so a caller
 * must call setTime again on each tick.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdCourseUniPromotionTimeViewBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * Countdown of a promotion card: days (only when there are any), hours, minutes, seconds.
 */
class JDCourseUniPromotionTimeView constructor(context: Context, attrs: AttributeSet? = null) : QMUILinearLayout(context, attrs) {
    /**
     * Inflating with this as parent attaches the layout's views directly to this linear layout.
     */
    private val binding = JdCourseUniPromotionTimeViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Takes the time left in milliseconds; e.g. 90061000 ms shows 1 day and 01:01:01.
     */
    fun setTime(time: Long) {
        // The sub-second remainder is dropped, so 1999 ms shows 00:00:01.
        val allSec = time / 1000
        val day = allSec / (24 * 60 * 60)
        // Hours come from what is left after whole days. For example, 90061 s is 1 day plus 3661
        // s, which gives 1 hour. Minutes and seconds are taken the same way from the rest of an
        // hour and of a minute.
        val hour = (allSec % (24 * 60 * 60)) / (60 * 60)
        val minute = (allSec % (60 * 60)) / 60
        val second = allSec % 60
        // With less than a day left the day part is removed entirely, so 86399000 ms shows only
        // 23:59:59.
        binding.dayLayout.visibility = if (day > 0) View.VISIBLE else View.GONE
        binding.dayView.text = "$day"
        // Values below 10 get a leading zero, so 5 shows as 05.
        binding.hourView.text = if (hour < 10) "0$hour" else hour.toString()
        binding.minuteView.text = if (minute < 10) "0$minute" else minute.toString()
        binding.secondView.text = if (second < 10) "0$second" else second.toString()
    }
}
