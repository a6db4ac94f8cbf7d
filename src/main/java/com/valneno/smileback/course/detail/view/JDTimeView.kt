/*
 * Shows a duration in milliseconds inside a horizontal row built from one inflated layout, either
 * as whole days plus hours or as hours:minutes:seconds. The public setTime splits the milliseconds
 * into days, hours, minutes and seconds and passes them to a private overload. That overload first
 * picks and fills one of two layouts, depending on whether at least one whole day remains, and
 * then applies the text sizes, colours, backgrounds and box sizes that the type number selects. No
 * view references are kept in fields: every call looks the children up again by id, so the layout
 * must already be inflated. Each call overwrites the visibility, texts and styles it touches, so
 * setTime can be called again with a new value on the same view.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

// 时间转化为 天，小时，分钟，秒 组件
class JDTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Runs during construction, so the child views exist before any setTime call looks them up by
     * id.
     */
    init {
        // Places the inflated children side by side and centres them vertically, so numbers and
        // unit labels of different text sizes line up in one row.
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The two-argument inflate with this as the root attaches the layout's views as children
        // of this LinearLayout, which is why the findViewById calls in setTime can reach them
        // directly. If the layout lacks any id used below, or holds a different widget class under
        // one, the casts in setTime throw.
        LayoutInflater.from(context).inflate(R.layout.jd_course_widget_time_view, this)
    }

    // 毫秒拆分为 天，小时，分钟，秒
    fun setTime(time: Long, type: Int) {
        // Seconds are the total seconds modulo 60. For example, 90,061,000 ms is 90,061 s, and
        // 90,061 % 60 gives 1.
        val second = (time / 1000) % 60
        // For the same input, 90,061 / 60 is 1,501 whole minutes, and 1,501 % 60 leaves 1 minute.
        val minute = (time / 1000 / 60) % 60
        // 90,061 / 3,600 is 25 whole hours, and % 24 leaves 1, so every full 24 hours moves into
        // days instead of showing here. The hour is therefore 0 to 23 for non-negative input.
        val hour = (time / 1000 / 60 / 60) % 24
        // Days are not reduced by any modulo, so they have no upper bound; 25 hours / 24 gives 1
        // day, and the example reads 1 day, 1 hour, 1 minute, 1 second. Long division truncates
        // toward zero and % keeps the sign of the dividend, so a negative time gives zero or
        // negative parts and a day value that is never above zero.
        val days = (time / 1000) / (60 * 60) / 24
        // The type is passed on unchanged; the overload uses it only to choose styling, plus the
        // folded-hours text in its default branch.
        setTime(days, hour, minute, second, type)
    }

    /**
     * Works in three steps whose order matters: build the padded texts, choose and fill the day or
     * hour layout from the day value alone, then restyle by type. The default type branch reuses
     * the padded minute and second texts from the first step.
     */
    private fun setTime(day: Long, hour: Long, minute: Long, second: Long, type: Int) {
        // The day count is not padded, so 3 days reads "3" and 120 days reads "120".
        val dayText = day.toString()
        var hourText = hour.toString()
        // Pads a single character to two, so 5 becomes "05" while 12 stays "12". A negative value
        // such as -5 already has two characters and stays "-5".
        if (hourText.length < 2) {
            hourText = "0$hourText"
        }
        // Minutes and seconds are padded the same way. They are only written into the hour layout,
        // because the day layout has no minute or second fields.
        var minuteText = minute.toString()
        if (minuteText.length < 2) {
            minuteText = "0$minuteText"
        }
        var secondText = second.toString()
        if (secondText.length < 2) {
            secondText = "0$secondText"
        }

        // The layout is chosen by whole days only. 86,400,000 ms gives day = 1 and hour = 0, so it
        // takes the day layout, while 86,399,999 ms gives 0 days and shows 23:59:59 in the hour
        // layout.
        if (day > 0) {
            // Both containers have their visibility set on every call, so moving from one case to
            // the other hides the layout left visible by the previous call. Only the day and
            // day-hour fields are filled here; the hour-layout texts keep whatever an earlier call
            // wrote.
            findViewById<View>(R.id.layoutDayType).visibility = View.VISIBLE
            findViewById<View>(R.id.layoutHourType).visibility = View.GONE
            (findViewById<View>(R.id.time_day_view) as AppCompatTextView).text = dayText
            (findViewById<View>(R.id.time_dayHour_view) as AppCompatTextView).text = hourText
            (findViewById<View>(R.id.text_day_unit) as TextView).text = "天"
            (findViewById<View>(R.id.text_dayHour_unit) as TextView).text = "小时"
        } else {
            // Covers every value under one whole day, including zero: 0 ms shows "00", "00" and
            // "00" with ":" separators.
            findViewById<View>(R.id.layoutDayType).visibility = View.GONE
            // The digit colour set in this branch is kept only by type 1. Type 2 and the default
            // type both set their own digit colour afterwards in the styling step.
            findViewById<View>(R.id.layoutHourType).visibility = View.VISIBLE
            (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).text = hourText
            (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).text = minuteText
            (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).text = secondText
            (findViewById<View>(R.id.text_hour_unit) as AppCompatTextView).text = ":"
            (findViewById<View>(R.id.text_minute_unit) as TextView).text = ":"
            (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor("#F89153")
                )
            )
            (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor("#F89153")
                )
            )
            (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor("#F89153")
                )
            )
        }
        // Runs after the layout is chosen and filled, so most branches only restyle views that
        // were just filled. Any type other than 1 or 2, including 0 and negative numbers, takes
        // the default branch. That branch also rewrites the hour-layout texts and visibility when
        // day > 0.
        when (type) {
            // Type 1 is the smaller style: 9sp text in both layouts, and 12dp square boxes for the
            // hour-layout digits. SizeUtils.dp2px converts those dp values to pixels for the
            // current screen density.
            1 -> {
                if (day > 0) {
                    // 天+小时
                    (findViewById<View>(R.id.layoutDayHour) as QMUILinearLayout).visibility =
                        View.VISIBLE

                    (findViewById<View>(R.id.time_day_view) as AppCompatTextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.time_dayHour_view) as AppCompatTextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.text_day_unit) as TextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.text_dayHour_unit) as TextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )

                    (findViewById<View>(R.id.time_day_view) as AppCompatTextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#F89153")
                        )
                    )
                    (findViewById<View>(R.id.time_dayHour_view) as AppCompatTextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#F89153")
                        )
                    )
                    (findViewById<View>(R.id.text_day_unit) as TextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#F89153")
                        )
                    )
                    (findViewById<View>(R.id.text_dayHour_unit) as TextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#F89153")
                        )
                    )
                } else {
                    // 时:分:秒
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor("#0fffffff")
                        )
                    )
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor("#0fffffff")
                        )
                    )
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor("#0fffffff")
                        )
                    )
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).layoutParams.width =
                        SizeUtils.dp2px(12f)
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).layoutParams.height =
                        SizeUtils.dp2px(12f)
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).layoutParams.width =
                        SizeUtils.dp2px(12f)
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).layoutParams.height =
                        SizeUtils.dp2px(12f)
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).layoutParams.width =
                        SizeUtils.dp2px(12f)
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).layoutParams.height =
                        SizeUtils.dp2px(12f)
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.text_hour_unit) as AppCompatTextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.text_minute_unit) as TextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.text_hour_unit) as AppCompatTextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#F89153")
                        )
                    )
                    (findViewById<View>(R.id.text_minute_unit) as TextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#F89153")
                        )
                    )
                }
            }

            // Type 2 is the block style. With day > 0 it uses 10sp text and hides the hour number
            // when the hour is zero. The hour unit's visibility is read back from the hour number,
            // so the two always match: 2 days 0 hours shows only the day number and "天", while 2
            // days 5 hours shows both pairs. Under one day, the three digit boxes become 14dp, get
            // a filled background, and use one text colour for the digits and another for the ":"
            // separators.
            2 -> {
                // 组块样式
                if (day > 0) {
                    // 天+小时，小时为 0 时不显示小时
                    (findViewById<View>(R.id.layoutDayHour) as QMUILinearLayout).visibility =
                        View.VISIBLE
                    (findViewById<View>(R.id.time_dayHour_view) as AppCompatTextView).visibility =
                        if (hour.toInt() != 0) View.VISIBLE else View.GONE
                    (findViewById<View>(R.id.text_dayHour_unit) as TextView).visibility =
                        if ((findViewById<View>(R.id.time_dayHour_view) as AppCompatTextView).visibility == View.VISIBLE) View.VISIBLE else View.GONE
                    (findViewById<View>(R.id.time_dayHour_view) as AppCompatTextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        10f
                    )
                    (findViewById<View>(R.id.text_dayHour_unit) as TextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        10f
                    )
                    (findViewById<View>(R.id.time_day_view) as AppCompatTextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        10f
                    )
                    (findViewById<View>(R.id.text_day_unit) as TextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        10f
                    )

                    (findViewById<View>(R.id.time_day_view) as AppCompatTextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )
                    (findViewById<View>(R.id.text_day_unit) as TextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )
                    (findViewById<View>(R.id.time_dayHour_view) as AppCompatTextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )
                    (findViewById<View>(R.id.text_dayHour_unit) as TextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )

                } else {
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).layoutParams.width =
                        SizeUtils.dp2px(14f)
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).layoutParams.height =
                        SizeUtils.dp2px(14f)
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).layoutParams.width =
                        SizeUtils.dp2px(14f)
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).layoutParams.height =
                        SizeUtils.dp2px(14f)
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).layoutParams.width =
                        SizeUtils.dp2px(14f)
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).layoutParams.height =
                        SizeUtils.dp2px(14f)
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.text_hour_unit) as AppCompatTextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )
                    (findViewById<View>(R.id.text_minute_unit) as TextView).setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        9f
                    )

                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#FFFFFF")
                        )
                    )
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#FFFFFF")
                        )
                    )
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#FFFFFF")
                        )
                    )
                    (findViewById<View>(R.id.text_hour_unit) as AppCompatTextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )
                    (findViewById<View>(R.id.text_minute_unit) as TextView).setTextColor(
                        ColorStateList.valueOf(
                            Color.parseColor("#191919")
                        )
                    )
                }
            }

            else -> {
                // 默认样式，始终显示 时:分:秒
                if (day > 0) {
                    // The default style shows h:m:s even when day > 0, so this re-fills the hour
                    // row that the day branch above skipped. Whole days are folded into the hours,
                    // so 1 day 01:01:01 reads 25:01:01 here. The day+hour block is hidden, and the
                    // styling below runs for every day value.
                    findViewById<View>(R.id.layoutHourType).visibility = View.VISIBLE
                    (findViewById<View>(R.id.layoutDayHour) as QMUILinearLayout).visibility =
                        View.GONE
                    (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).text =
                        (day * 24 + hour).toString()
                    (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).text = minuteText
                    (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).text = secondText
                    (findViewById<View>(R.id.text_hour_unit) as AppCompatTextView).text = ":"
                    (findViewById<View>(R.id.text_minute_unit) as TextView).text = ":"
                }
                (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor("#24FF904D")
                    )
                )
                (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor("#24FF904D")
                    )
                )
                (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor("#24FF904D")
                    )
                )
                (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).layoutParams.width =
                    SizeUtils.dp2px(14f)
                (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).layoutParams.height =
                    SizeUtils.dp2px(14f)
                (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).layoutParams.width =
                    SizeUtils.dp2px(14f)
                (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).layoutParams.height =
                    SizeUtils.dp2px(14f)
                (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).layoutParams.width =
                    SizeUtils.dp2px(14f)
                (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).layoutParams.height =
                    SizeUtils.dp2px(14f)
                (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    9f
                )
                (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    9f
                )
                (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    9f
                )
                (findViewById<View>(R.id.text_hour_unit) as AppCompatTextView).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    9f
                )
                (findViewById<View>(R.id.text_minute_unit) as TextView).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    9f
                )

                (findViewById<View>(R.id.time_hour_view) as QMUIRoundButton).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#FF904D")
                    )
                )
                (findViewById<View>(R.id.time_minute_view) as QMUIRoundButton).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#FF904D")
                    )
                )
                (findViewById<View>(R.id.time_second_view) as QMUIRoundButton).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#FF904D")
                    )
                )
                (findViewById<View>(R.id.text_hour_unit) as AppCompatTextView).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#FF904D")
                    )
                )
                (findViewById<View>(R.id.text_minute_unit) as TextView).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#FF904D")
                    )
                )
            }
        }
    }
}
