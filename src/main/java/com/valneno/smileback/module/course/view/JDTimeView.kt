/*
 * Shows a day, hour, minute and second readout inside an inflated layout. The constructor reads
 * styled attributes, colors every non-button child as a TextView and can replace the last child's
 * text with a label. The millisecond setTime splits a duration into whole units and passes them to
 * the four-field setTime.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.valneno.smileback.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import kotlinx.android.synthetic.main.jd_course_widget_time_view.view.*

class JDTimeView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.jd_course_widget_time_view, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JDTimeView)
        // Attributes are read by index: index 0 is the text color, which defaults to white, and
        // index 1 is the label.
        val textColor = typedArray.getColor(0, Color.WHITE)
        val labelText = typedArray.getString(1)
        typedArray.recycle()

        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is QMUIRoundButton) continue
            // Any child that is not a QMUIRoundButton is cast to TextView, so another view type
            // would throw here.
            view as TextView
            view.setTextColor(textColor)
            // Only the last child gets the label, and only when the label is not blank.
            if (i == childCount - 1 && !labelText.isNullOrBlank()) {
                view.text = labelText
            }
        }
    }

    fun setTime(time: Long) {
        // Milliseconds are cut to whole seconds, and each unit then takes the quotient and passes
        // the remainder on. For example, 90061000 ms is 90061 s, which gives 1 day with 3661 left,
        // then 1 hour with 61 left, then 1 minute and 1 second.
        var t = time / 1000

        val day = t / (60 * 60 * 24)
        t %= (60 * 60 * 24)

        val hour = t / (60 * 60)
        t %= (60 * 60)

        val minute = t / (60)
        t %= (60)

        val second = t

        setTime(day, hour, minute, second)
    }

    fun setTime(day: Long, hour: Long, minute: Long, second: Long) {
        // Values are shown without zero padding, so 5 appears as 5, not 05.
        time_day_view.text = day.toString()
        time_hour_view.text = hour.toString()
        time_minute_view.text = minute.toString()
        time_second_view.text = second.toString()
    }
}
