/*
 * Countdown view that turns a millisecond duration into days, hours, minutes and seconds. It shows
 * them in one of two layouts. When at least one day remains, the day-style row (days and hours
 * with unit labels) and the hour-style HH:MM:SS row are both visible. Otherwise only the HH:MM:SS
 * row is shown.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valneno.smileback.databinding.JdCourseDetailRedTimeViewBinding

class JDCourseDetailRedTimeView : LinearLayout {

    private val binding: JdCourseDetailRedTimeViewBinding =
        JdCourseDetailRedTimeViewBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    // time is in milliseconds
    fun setTime(time: Long) {
        var second = time
        // Integer division drops the sub-second part, so 1999 ms is shown as 00:00:01.
        second /= 1000
        val secondsPerDay = 24 * 60 * 60
        val secondsPerHour = 60 * 60
        val secondsPerMinute = 60
        // Example: 90061000 ms becomes 90061 s, which is 1 day, 1 hour, 1 minute and 1 second,
        // since 86400 + 3600 + 60 + 1 = 90061.
        val day = second / secondsPerDay
        val hour = second % secondsPerDay / secondsPerHour
        val minute = second % secondsPerDay % secondsPerHour / secondsPerMinute
        val second2 = second % secondsPerDay % secondsPerHour % secondsPerMinute
        setTime(day, hour, minute, second2)
    }

    private fun setTime(day: Long, hour: Long, minute: Long, second: Long) {
        // Values below 10 get a leading zero, giving two-digit fields such as 09. Days are not
        // padded.
        var hourStr = hour.toString()
        if (hourStr.length < 2) {
            hourStr = "0$hourStr"
        }
        var minuteStr = minute.toString()
        if (minuteStr.length < 2) {
            minuteStr = "0$minuteStr"
        }
        var secondStr = second.toString()
        if (secondStr.length < 2) {
            secondStr = "0$secondStr"
        }
        val layoutDayType = binding.layoutDayType
        val layoutHourType = binding.layoutHourType
        val timeDayView = binding.timeDayView
        val timeDayHourView = binding.timeDayHourView
        val textDayUnit = binding.textDayUnit
        val textDayHourUnit = binding.textDayHourUnit

        val layoutDayHour = binding.layoutDayHour
        val timeHourView = binding.timeHourView
        val timeMinuteView = binding.timeMinuteView
        val timeSecondView = binding.timeSecondView
        val textHourUnit = binding.textHourUnit
        val textMinuteUnit = binding.textMinuteUnit
        // In this branch layoutHourType is set GONE and then VISIBLE again, so it ends up visible;
        // layoutDayHour ends up GONE.
        if (day > 0) {
            layoutDayType.visibility = View.VISIBLE
            layoutHourType.visibility = View.GONE
            timeDayView.text = day.toString()
            timeDayHourView.text = hourStr
            textDayUnit.text = "天"
            textDayHourUnit.text = "小时"
            layoutDayType.visibility = View.VISIBLE
            layoutHourType.visibility = View.VISIBLE
            layoutDayHour.visibility = View.GONE
            timeHourView.text = hourStr
            timeMinuteView.text = minuteStr
            timeSecondView.text = secondStr
            textHourUnit.text = ":"
            textMinuteUnit.text = ":"
        } else {
            // This branch never touches layoutDayHour or the day texts, so they keep whatever the
            // last day-branch call left.
            layoutDayType.visibility = View.GONE
            layoutHourType.visibility = View.VISIBLE
            timeHourView.text = hourStr
            timeMinuteView.text = minuteStr
            timeSecondView.text = secondStr
            textHourUnit.text = ":"
            textMinuteUnit.text = ":"
        }
    }
}
