/*
 * Shows a countdown as a day count plus hour, minute and second fields, all inflated from one
 * layout into this linear layout. The public setTime splits a millisecond duration into days,
 * hours, minutes and seconds and passes them to the private overload. That overload zero-pads the
 * three clock fields and fills one of two sibling groups chosen by showOutSide: round buttons plus
 * a day row, coloured by type, or a single text line with an optional day label. Nothing is cached
 * between calls: each call looks the child views up again and resets both groups' visibility, so
 * the last call decides what is shown.
 */
package com.valneno.module.course.flash.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.valneno.smileback.R
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * 倒计时的时间（限时购）
 */
class JDFlashTimeView(context: Context, attrs: AttributeSet? = null) : QMUILinearLayout(context, attrs) {

    /**
     * Inflating with this as root attaches the layout's children directly to this view, so every
     * findViewById below relies on those ids existing in jd_course_flash_time_view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_flash_time_view, this)
    }


    /**
     * time is a duration in milliseconds; type only affects the showOutSide branch.
     */
    fun setTime(time: Long, type: Int, showOutSide: Boolean) {
        // Sub-second remainders are dropped by integer division. For 90061000 ms, timeGap is 90061
        // and day is 90061 / 86400 = 1. The remainder 3661 gives hour 1, and 61 gives minute 1 and
        // second 1, shown as 01:01:01 with a one-day label.
        val timeGap = time / 1000
        // Each later field first takes the remainder of the larger units, so hour stays in 0..23
        // and minute and second in 0..59 for non-negative input, while day is unbounded. Negative
        // input gives negative fields, since Long division truncates toward zero.
        val day = timeGap / (60 * 60 * 24)
        val hour = timeGap % (60 * 60 * 24) / (60 * 60)
        val minute = timeGap % (60 * 60 * 24) % (60 * 60) / 60
        val second = timeGap % (60 * 60 * 24) % (60 * 60) % 60
        setTime(day, hour, minute, second, type, showOutSide)
    }

    /**
     * dayString holds the padded hour, hourString the padded minute and minuteString the padded
     * second; day itself is never padded.
     */
    private fun setTime(day: Long, hour: Long, minute: Long, second: Long, type: Int, showOutSide: Boolean) {
        var dayString: String = hour.toString()
        // Padding adds one zero only when the text is a single character, so 5 becomes 05 while 12
        // stays. A negative value such as -5 already has two characters and is left as it is.
        if (dayString.length < 2) {
            dayString = "0$dayString"
        }
        var hourString: String = minute.toString()
        if (hourString.length < 2) {
            hourString = "0$hourString"
        }
        var minuteString: String = second.toString()
        if (minuteString.length < 2) {
            minuteString = "0$minuteString"
        }

        // Both branches set the visibility of both groups, so switching showOutSide between calls
        // never leaves both visible.
        if (showOutSide) {
            findViewById<QMUILinearLayout>(R.id.layoutOutSide).visibility = View.VISIBLE
            findViewById<QMUILinearLayout>(R.id.layoutNoOutSide).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.time_hour_view).text = dayString
            findViewById<QMUIRoundButton>(R.id.time_minute_view).text = hourString
            findViewById<QMUIRoundButton>(R.id.time_second_view).text = minuteString
            // The separators are rewritten on every call rather than left to the layout.
            findViewById<AppCompatTextView>(R.id.time_hour_unit).text = ":"
            findViewById<TextView>(R.id.time_minute_unit).text = ":"
            // When day is zero the whole day row is hidden; its old text stays in place but is out
            // of sight.
            if (day > 0) {
                findViewById<QMUILinearLayout>(R.id.layoutDayType).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.time_day_view).text = "$day"
                findViewById<AppCompatTextView>(R.id.time_day_unit).text = "天"
            } else {
                findViewById<QMUILinearLayout>(R.id.layoutDayType).visibility = View.GONE
            }
            // These day colours serve types 1 and 2. The else branch below overrides them
            // afterwards, so this order must be kept. They are set even when the day row is
            // hidden.
            findViewById<AppCompatTextView>(R.id.time_day_view).setTextColor(Color.parseColor("#FF6868"))
            findViewById<AppCompatTextView>(R.id.time_day_unit).setTextColor(Color.parseColor("#FF6868"))
            // type selects the fill and skin attributes of the three clock buttons: 1, 2, or any
            // other value, including 0, as the fallback.
            when (type) {
                1 -> {

                    // The fill is set directly through setBgData with a colour chosen by the
                    // current dark or light skin. Skin attributes are then registered for QMUI's
                    // skin system to apply.
                    if (QSSkinManager.isDarkSkin(context)) {
                        findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(ColorStateList.valueOf(Color.parseColor("#33000000")))
                        findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(ColorStateList.valueOf(Color.parseColor("#33000000")))
                        findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(ColorStateList.valueOf(Color.parseColor("#33000000")))
                    } else {
                        findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(ColorStateList.valueOf(Color.parseColor("#ccffffff")))
                        findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(ColorStateList.valueOf(Color.parseColor("#ccffffff")))
                        findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(ColorStateList.valueOf(Color.parseColor("#ccffffff")))
                    }
                    findViewById<QMUIRoundButton>(R.id.time_hour_view).skin {
                        textColor(R.attr.jd_skin_course_flash_main_red_text)
                        background(R.attr.jd_skin_course_flash_time_bg)
                    }
                    findViewById<QMUIRoundButton>(R.id.time_minute_view).skin {
                        background(R.attr.jd_skin_course_flash_time_bg)
                        textColor(R.attr.jd_skin_course_flash_main_red_text)
                    }
                    findViewById<QMUIRoundButton>(R.id.time_second_view).skin {
                        background(R.attr.jd_skin_course_flash_time_bg)
                        textColor(R.attr.jd_skin_course_flash_main_red_text)
                    }

                }
                // In this branch and in the fallback, the dark and light fills are the same
                // literal, so the branches differ only in their skin attributes and fill colour.
                2 -> {
                    if (QSSkinManager.isDarkSkin(context)) {
                        findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1aff6868")))
                        findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1aff6868")))
                        findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1aff6868")))
                    } else {
                        findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1aff6868")))
                        findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1aff6868")))
                        findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1aff6868")))
                    }
                    // Type 2 uses the list background attribute and keeps type 1's text colour
                    // attribute.
                    findViewById<QMUIRoundButton>(R.id.time_hour_view).skin {
                        background(R.attr.jd_skin_course_flash_list_time_bg)
                        textColor(R.attr.jd_skin_course_flash_main_red_text)
                    }
                    findViewById<QMUIRoundButton>(R.id.time_minute_view).skin {
                        background(R.attr.jd_skin_course_flash_list_time_bg)
                        textColor(R.attr.jd_skin_course_flash_main_red_text)
                    }
                    findViewById<QMUIRoundButton>(R.id.time_second_view).skin {
                        background(R.attr.jd_skin_course_flash_list_time_bg)
                        textColor(R.attr.jd_skin_course_flash_main_red_text)
                    }
                }
                else -> {
                    // The fallback replaces the day colours set before the when. It also uses the
                    // shop cart background and text attributes.
                    findViewById<AppCompatTextView>(R.id.time_day_view).setTextColor(Color.parseColor("#E64C4C"))
                    findViewById<AppCompatTextView>(R.id.time_day_unit).setTextColor(Color.parseColor("#E64C4C"))
                    if (QSSkinManager.isDarkSkin(context)) {
                        findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1AE64C4C")))
                        findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1AE64C4C")))
                        findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1AE64C4C")))
                    } else {
                        findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1AE64C4C")))
                        findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1AE64C4C")))
                        findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(ColorStateList.valueOf(Color.parseColor("#1AE64C4C")))
                    }
                    findViewById<QMUIRoundButton>(R.id.time_hour_view).skin {
                        background(R.attr.jd_skin_course_shop_cart_time_bg)
                        textColor(R.attr.jd_skin_course_shop_cart_time_text)
                    }
                    findViewById<QMUIRoundButton>(R.id.time_minute_view).skin {
                        background(R.attr.jd_skin_course_shop_cart_time_bg)
                        textColor(R.attr.jd_skin_course_shop_cart_time_text)
                    }
                    findViewById<QMUIRoundButton>(R.id.time_second_view).skin {
                        background(R.attr.jd_skin_course_shop_cart_time_bg)
                        textColor(R.attr.jd_skin_course_shop_cart_time_text)
                    }
                }
            }
        } else {
            findViewById<QMUILinearLayout>(R.id.layoutOutSide).visibility = View.GONE
            findViewById<QMUILinearLayout>(R.id.layoutNoOutSide).visibility = View.VISIBLE
            // This group shows day with the 天 suffix joined into one string, and hides that label
            // when day is zero.
            if (day > 0) {
                findViewById<AppCompatTextView>(R.id.time_day_out_view).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.time_day_out_view).text = "$day" + "天"
            } else {
                findViewById<AppCompatTextView>(R.id.time_day_out_view).visibility = View.GONE
            }
            // The single line reads hour:minute:second from the padded strings, for example
            // 01:01:01.
            findViewById<AppCompatTextView>(R.id.time_detail_outSide).text = "$dayString:$hourString:$minuteString"
        }
    }

}
