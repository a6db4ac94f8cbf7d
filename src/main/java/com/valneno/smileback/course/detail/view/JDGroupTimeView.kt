/*
 * Shows a countdown: it inflates a layout, tints its text children with a styled colour, and fills
 * the day, hour, minute and second fields from a duration. setTime(Long) splits milliseconds into
 * units and hands them to the four-argument setTime. That overload zero-pads each unit, writes the
 * fields and then starts a short tenths ticker through getMs. Every setTime call starts a new
 * ticker that writes the ms field ten times.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.smileback.R
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class JDGroupTimeView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.jd_group_time_view, this)
        // 初始化属性
        val t = context.obtainStyledAttributes(attrs, R.styleable.JDTimeView)
        // Index 0 of the styleable array is read as the text colour, with an orange fallback;
        // index 1 is optional text for the last child.
        val timeColor = t.getColor(0, Color.parseColor("#F89153"))
        val button = t.getString(1)
        t.recycle()
        // 控件变色
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Round buttons keep their own colour; every other child must be a TextView for the
            // cast below to succeed.
            if (view is QMUIRoundButton) continue
            val textView = view as TextView
            textView.setTextColor(timeColor)
            // Only the last child gets the attribute text, and only when that text is non-blank.
            if (i == childCount - 1 && !button.isNullOrBlank()) {
                textView.text = button
            }
        }
    }

    fun setTime(time: Long) {
        // Example: 90061000 ms gives temp 90061, so day 1, hour 1 (3661 / 3600), minute 1 (61 /
        // 60) and second 1.
        val temp = time / 1000
        val day = temp / (60 * 60 * 24)
        val hour = (temp % (60 * 60 * 24)) / (60 * 60)
        val minute = (temp % (60 * 60)) / (60)
        val second = (temp % (60))
        setTime(day, hour, minute, second)
    }

    fun setTime(day: Long, hour: Long, minute: Long, second: Long) {
        // 拼接时间
        val day1 = day.toString().let { if (it.length < 2) "0$it" else it }
        val hour1 = hour.toString().let { if (it.length < 2) "0$it" else it }
        val minute1 = minute.toString().let { if (it.length < 2) "0$it" else it }
        val second1 = second.toString().let { if (it.length < 2) "0$it" else it }
        // 更新
        findViewById<AppCompatTextView>(R.id.time_day_view).text = day1
        findViewById<AppCompatTextView>(R.id.time_hour_view).text = hour1
        findViewById<AppCompatTextView>(R.id.time_minute_view).text = minute1
        findViewById<AppCompatTextView>(R.id.time_second_view).text = second1
        // 毫秒
        getMs()
    }

    /**
     * 毫秒计时
     */
    fun getMs() {
        // The ticker emits 1 to 10 every 100 ms with no initial delay, and the map turns these
        // into 9 down to 0. The ms field therefore counts 9 to 0 over about 900 ms, and errors are
        // dropped by the empty handler.
        Observable
                .intervalRange(1, 10, 0, 100, TimeUnit.MILLISECONDS)
                .map { 10 - it }
                .io()
                .main()
                .subscribe({
                    findViewById<AppCompatTextView>(R.id.time_ms_view).text = it.toString()
                }, {
                })
    }

}
