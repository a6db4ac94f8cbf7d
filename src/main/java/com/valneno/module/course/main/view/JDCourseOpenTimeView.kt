/*
 * Shows a duration as day, hour, minute and second fields, with an optional caption. setTime
 * splits a millisecond span into whole units and zero-pads hours, minutes and seconds to two
 * digits. It hides the day block when there are no whole days, and the detail flag only changes
 * digit opacity.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import com.valneno.smileback.databinding.JdCourseOpenTimeViewBinding
import com.open.qskit.extension.inflateBinding
import com.open.qskit.skin.view.QSSkinLinearLayout

class JDCourseOpenTimeView : QSSkinLinearLayout {

    private val binding: JdCourseOpenTimeViewBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

        val inflater = LayoutInflater.from(context)
        binding = inflateBinding(JdCourseOpenTimeViewBinding::class.java, inflater, this, true)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // In the layout editor a sample value is filled in so the preview shows digits.
        if (isInEditMode) {
            setTime(System.currentTimeMillis())
        }
    }

    /**
     * @param time 毫秒(ms)
     * @param showContent 显示文字内容
     * @param isDetail 是否是详情
     */
    fun setTime(time: Long, showContent: String? = null, isDetail: Boolean? = false) {

        // The sub-second remainder is dropped. Example: 90,061,000 ms is 90,061 s, which gives 1
        // day; the 3,661 s left in that day give "01" hours, the 61 s left in that hour give "01"
        // minutes, and "01" seconds remain.
        val totalSeconds: Long = time / 1000
        val days = totalSeconds / 3600 / 24

        val hours = (totalSeconds % (3600 * 24) / 3600)
        val hoursText = if (hours < 10) "0$hours" else hours.toString()

        val minutes = (totalSeconds % 3600) / 60
        val minutesText = if (minutes < 10) "0$minutes" else minutes.toString()

        val seconds = totalSeconds % 60
        val secondText = if (seconds < 10) "0$seconds" else seconds.toString()

        // The day count is not padded, and under one day it is hidden rather than shown as 0.
        binding.dayLayout.visibility = if (days > 0) VISIBLE else GONE
        binding.dayView.text = days.toString()

        binding.hourView.text = hoursText
        binding.minuteView.text = minutesText
        binding.secondView.text = secondText

        if (showContent != null && showContent.isNotEmpty()) {
            binding.textContent.text = showContent
            binding.textContent.visibility = VISIBLE
        } else {
            binding.textContent.visibility = GONE
        }

        // A null flag takes the else branch, so only an explicit false dims the digits.
        if (isDetail == false) {
            binding.dayView.alpha = 0.88f
            binding.hourView.alpha = 0.88f
            binding.minuteView.alpha = 0.88f
            binding.secondView.alpha = 0.88f

        } else {
            binding.dayView.alpha = 1f
            binding.hourView.alpha = 1f
            binding.minuteView.alpha = 1f
            binding.secondView.alpha = 1f
        }
    }
}
