/*
 * Shows a duration split into days, hours, minutes and seconds in a horizontal row inflated from
 * its binding, with an optional caption below or beside it.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdCourseReadyOpenTimeViewBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.skin.view.QSSkinLinearLayout

class JDCourseReadyOpenTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QSSkinLinearLayout(context, attrs) {
    private val binding: JdCourseReadyOpenTimeViewBinding =
        inflateBinding(JdCourseReadyOpenTimeViewBinding::class.java, LayoutInflater.from(context), this, true)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        if (isInEditMode) {
            // Only the layout editor gets sample digits here; at runtime the host has to call
            // setTime.
            setTime(System.currentTimeMillis())
        }
    }

    fun setTime(time: Long, showContent: String? = null) {
        // time is in milliseconds; for example 90061000 ms gives 90061 s, which splits into 1 day,
        // hour 01, minute 01, second 01.
        val stmp = time / 1000
        val day = stmp / (24 * 3600)
        val hour = (stmp % (24 * 3600)) / 3600
        val minute = (stmp % 3600) / 60
        val second = stmp % 60
        // Hours stay below 24 because full days are split off first, so two digits always suffice.
        val hourStr = if (hour < 10) "0$hour" else "$hour"
        val minuteStr = if (minute < 10) "0$minute" else "$minute"
        val secondStr = if (second < 10) "0$second" else "$second"
        //更新时间
        binding.dayLayout.visibility = if (day > 0) View.VISIBLE else View.GONE
        binding.dayView.text = "$day"
        binding.hourView.text = hourStr
        binding.minuteView.text = minuteStr
        binding.secondView.text = secondStr
        // A null or empty caption hides the text view rather than leaving the previous text on
        // screen.
        if (!showContent.isNullOrEmpty()) {
            binding.textContent.text = showContent
            binding.textContent.visibility = View.VISIBLE
        } else {
            binding.textContent.visibility = View.GONE
        }
    }
}
