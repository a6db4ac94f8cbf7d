/*
 * Splits a millisecond duration into days, hours, minutes and seconds and shows them as a
 * countdown. In the layout editor it previews with the current clock value.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdCourseMainViewFlashTimeBinding
import com.open.qskit.extension.inflateBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDCourseMainFlashTimeView constructor(context: Context, attrs: AttributeSet? = null) : QMUILinearLayout(context, attrs) {
    private val binding = inflateBinding<JdCourseMainViewFlashTimeBinding>(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        if (isInEditMode) {
            setTime(System.currentTimeMillis())
        }
    }

    /**
     * Example: 90061000 ms gives 90061 s, day 1, hour 1, minute 1, second 1, shown as "1", "01",
     * "01", "01"; hour is taken after removing whole days, so it stays within 0–23.
     */
    fun setTime(time: Long) {
        val allSec = time / 1000
        val day = allSec / (24 * 60 * 60)
        val hour = (allSec % (24 * 60 * 60)) / (60 * 60)
        val minute = ((allSec % (60 * 60)) / 60)
        val second = ((allSec % 60))
        val hourStr = if (hour < 10) "0$hour" else hour.toString()
        val minuteStr = if (minute < 10) "0$minute" else minute.toString()
        val secondStr = if (second < 10) "0$second" else second.toString()
        // The day row is hidden for durations under a day, but its text is still set.
        binding.dayLayout.visibility = if (day > 0) View.VISIBLE else View.GONE
        binding.dayView.text = "$day"
        binding.hourView.text = hourStr
        binding.minuteView.text = minuteStr
        binding.secondView.text = secondStr
    }

}
