/*
 * Shows a countdown as days, hours, minutes and seconds in a horizontal row, built from a duration
 * in milliseconds. setTime splits the duration, zero-pads hours, minutes and seconds to two
 * digits, hides the day block when the day count is zero and recolours the parts from colour
 * strings. The individual text views are excluded from accessibility, so a screen reader hears
 * only the announcement the root makes during the final ten seconds.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import com.valneno.smileback.databinding.JdCourseUniOperationTimeViewBinding
import com.open.qskit.extension.inflateBinding
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDCourseUniOperationTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : QMUILinearLayout(context, attrs) {

    private val binding: JdCourseUniOperationTimeViewBinding =
        inflateBinding(this, true)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // In the layout editor a sample time is rendered so the preview shows filled digits and
        // colours.
        if (isInEditMode) {
            setTime(System.currentTimeMillis(), "#FFFFFF", "#FFE64D4D")
        }
        // Kept out of accessibility so the parts are not read out piece by piece; the spoken form
        // comes from setTime.
        binding.dayView.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.hourView.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.minuteView.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.secondView.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO

        binding.dayUnit.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.hourUnit.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.minuteUnit.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.textContent.importantForAccessibility =
            IMPORTANT_FOR_ACCESSIBILITY_NO

    }

    /**
     * Example: time = 90061000 ms gives totalSeconds 90061, day 1 (86400 s), hour 3661 / 3600 = 1
     * → "01", minute 61 / 60 = 1 → "01", second 1 → "01"; sub-second remainders are dropped.
     */
    fun setTime(time: Long, inColor: String, textColor: String) {
        val totalSeconds: Long = time / 1000
        val day: Long = totalSeconds / (24 * 3600)
        val hour: Long = totalSeconds % (24 * 3600) / 3600
        val minute: Long = totalSeconds % 3600 / 60
        val second: Long = totalSeconds % 60
        val hourStr = if (hour < 10) {
            "0$hour"
        } else {
            hour.toString()
        }
        val minuteStr = if (minute < 10) {
            "0$minute"
        } else {
            minute.toString()
        }
        val secondStr = if (second < 10) {
            "0$second"
        } else {
            second.toString()
        }
        binding.dayLayout.visibility = if (day > 0) VISIBLE else GONE
        binding.dayView.text = day.toString()
        binding.hourView.text = hourStr
        binding.minuteView.text = minuteStr
        binding.secondView.text = secondStr
        setInColor(inColor)
        setTextColor(textColor)

        // At or below 10000 ms the root becomes accessible and announces the whole seconds left,
        // so 9500 ms is read as 9 seconds; above that it stays silent.
        if (time <= 10000) {
            binding.root.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.root.announceForAccessibility("倒计时" + totalSeconds + "秒")
        } else {
            binding.root.importantForAccessibility =
                IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    /**
     * Only the hour, minute and second boxes get this background, not the day view.
     * Color.parseColor throws IllegalArgumentException for an unparseable string, here and in
     * setTextColor.
     */
    private fun setInColor(inColor: String) {
        binding.hourView.setBackgroundColor(Color.parseColor(inColor))
        binding.minuteView.setBackgroundColor(Color.parseColor(inColor))
        binding.secondView.setBackgroundColor(Color.parseColor(inColor))
    }

    private fun setTextColor(textColor: String) {
        binding.dayView.setTextColor(Color.parseColor(textColor))
        binding.dayUnit.setTextColor(Color.parseColor(textColor))
        binding.textContent.setTextColor(Color.parseColor(textColor))
        binding.hourView.setTextColor(Color.parseColor(textColor))
        binding.hourUnit.setTextColor(Color.parseColor(textColor))
        binding.minuteView.setTextColor(Color.parseColor(textColor))
        binding.minuteUnit.setTextColor(Color.parseColor(textColor))
        binding.secondView.setTextColor(Color.parseColor(textColor))
    }

}
