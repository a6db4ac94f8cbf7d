/*
 * Shows a countdown given in milliseconds. The view inflates its own layout and picks one of two
 * layouts from a type flag and from whether at least one whole day remains. The public setTime
 * splits the duration into days, hours, minutes and seconds and passes them to the private
 * overload. That overload pads the last three to two digits and writes text, visibility and colors
 * onto child views, which it looks up by id on every call. Each branch sets the visibility of both
 * layoutOutSide and layoutNoOutSide, so repeated calls with changing values switch cleanly between
 * layouts.
 */
package com.valneno.smileback.course.detail.view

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
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * Extends QMUILinearLayout so the inflated children become this view's own content; attrs defaults
 * to null so the view can also be built from code.
 */
class JDCourseDetailFlashTimeView(context: Context, attrs: AttributeSet? = null) :
    QMUILinearLayout(context, attrs) {

    init {
        // A non-null root with this two-argument inflate attaches the inflated views to this
        // layout, which is what lets every later findViewById call on this view resolve the
        // layout's ids.
        LayoutInflater.from(context).inflate(R.layout.jd_course_detail_flash_time_view, this)
    }

    /**
     * Example: time = 93_784_000 ms is 93_784 s, so day = 1, hour = 7_384 / 3_600 = 2, minute =
     * 184 / 60 = 3 and second = 4. These are shown as "1", "02", "03" and "04".
     */
    fun setTime(time: Long, type: Int) {
        val day = time / 1000 / (60 * 60 * 24)
        val hour = time / 1000 % (60 * 60 * 24) / (60 * 60)
        val minute = time / 1000 % (60 * 60 * 24) % (60 * 60) / 60
        // Taking seconds modulo a day and then modulo 60 gives the same result as total seconds
        // modulo 60, because a day is a whole number of minutes.
        val second = time / 1000 % (60 * 60 * 24) % 60
        setTime(day, hour, minute, second, type)
    }

    /**
     * Padding only prefixes a zero when the string is a single character. A negative value such as
     * -1 already has two characters, so it stays unpadded and appears with its minus sign.
     */
    private fun setTime(day: Long, hour: Long, minute: Long, second: Long, type: Int) {
        var h = hour.toString()
        if (h.length < 2) {
            h = "0$h"
        }
        var m = minute.toString()
        if (m.length < 2) {
            m = "0$m"
        }
        var s = second.toString()
        if (s.length < 2) {
            s = "0$s"
        }
        // Only type 1 selects the NoOutSide layout when a day remains; every other value,
        // including 0 and negatives, goes to the final else.
        if (type == 1) {
            // In this case only the day and hour views are filled; the minute and second views
            // keep whatever they held before.
            if (day > 0) {
                findViewById<QMUILinearLayout>(R.id.layoutOutSide).visibility = View.GONE
                findViewById<QMUILinearLayout>(R.id.layoutNoOutSide).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.time_day_out_view).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.time_day_out_view).text = day.toString()
                findViewById<AppCompatTextView>(R.id.time_hour_out_view).text = h
                findViewById<AppCompatTextView>(R.id.time_hour_out_view).apply {
                    // The padded string is parsed back, so "00" gives 0 and the hour view is
                    // hidden. For example, exactly 2 days shows the day count with no hours.
                    visibility = when (h.toInt()) {
                        0 -> View.GONE
                        else -> View.VISIBLE
                    }
                }

                // The hour label copies the hour value's visibility, so this must run after the
                // block above; moving it earlier would read the visibility left over from the
                // previous call.
                findViewById<AppCompatTextView>(R.id.time_hour_outSide).visibility =
                    when (findViewById<AppCompatTextView>(R.id.time_hour_out_view).visibility) {
                        View.VISIBLE -> {
                            View.VISIBLE
                        }
                        else -> {
                            View.GONE
                        }
                    }

                // Both day and hour text are set to white on every call, which overrides any color
                // set in the layout.
                findViewById<AppCompatTextView>(R.id.time_day_out_view).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#FFFFFF"
                        )
                    )
                )

                findViewById<AppCompatTextView>(R.id.time_hour_out_view).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#FFFFFF"
                        )
                    )
                )

            } else {
                // Type 1 with less than a day falls back to the OutSide layout with the day group
                // hidden, showing only the hour, minute and second buttons.
                findViewById<QMUILinearLayout>(R.id.layoutOutSide).visibility = View.VISIBLE
                findViewById<QMUILinearLayout>(R.id.layoutNoOutSide).visibility = View.GONE
                findViewById<QMUILinearLayout>(R.id.layoutDayType).visibility = View.GONE
                findViewById<QMUIRoundButton>(R.id.time_hour_view).text = h

                findViewById<QMUIRoundButton>(R.id.time_minute_view).text = m

                findViewById<QMUIRoundButton>(R.id.time_second_view).text = s

                // The separators are written in code on every call, so whatever text the layout
                // gives these views is replaced.
                findViewById<AppCompatTextView>(R.id.time_hour_unit).text = ":"

                findViewById<TextView>(R.id.time_minute_unit).text = ":"

                // The background color is chosen per skin through QSSkinManager.isDarkSkin on the
                // view's context. setBgData takes a ColorStateList, so a single color is wrapped
                // with valueOf.
                if (QSSkinManager.isDarkSkin(getContext())) {
                    findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#FFFFFFFF"
                            )
                        )
                    )
                    findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#FFFFFFFF"
                            )
                        )
                    )
                    findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#FFFFFFFF"
                            )
                        )
                    )
                } else {
                    findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#FFFFFFFF"
                            )
                        )
                    )
                    findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#FFFFFFFF"
                            )
                        )
                    )
                    findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(
                        ColorStateList.valueOf(
                            Color.parseColor(
                                "#FFFFFFFF"
                            )
                        )
                    )
                }

                // The digit text color is set after the background in both skin cases and does not
                // depend on the skin.
                findViewById<QMUIRoundButton>(R.id.time_hour_view).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#E64D4D"
                        )
                    )
                )
                findViewById<QMUIRoundButton>(R.id.time_minute_view).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#E64D4D"
                        )
                    )
                )
                findViewById<QMUIRoundButton>(R.id.time_second_view).setTextColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#E64D4D"
                        )
                    )
                )
            }

        } else {
            // For any type other than 1, the OutSide layout is always used. The day group appears
            // only when day > 0; for the 93_784_000 ms example it shows "1" ahead of 02:03:04.
            findViewById<QMUILinearLayout>(R.id.layoutOutSide).visibility = View.VISIBLE
            findViewById<QMUILinearLayout>(R.id.layoutNoOutSide).visibility = View.GONE
            if (day > 0) {
                findViewById<QMUILinearLayout>(R.id.layoutDayType).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.time_day_view).text = day.toString()
            } else {
                findViewById<QMUILinearLayout>(R.id.layoutDayType).visibility = View.GONE
            }
            findViewById<QMUIRoundButton>(R.id.time_hour_view).text = h

            findViewById<QMUIRoundButton>(R.id.time_minute_view).text = m

            findViewById<QMUIRoundButton>(R.id.time_second_view).text = s

            findViewById<AppCompatTextView>(R.id.time_hour_unit).text = ":"

            findViewById<TextView>(R.id.time_minute_unit).text = ":"

            // Color.parseColor reads an eight-digit string as #AARRGGBB, so the leading 33 is the
            // alpha byte of this background.
            if (QSSkinManager.isDarkSkin(getContext())) {
                findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#33FFFFFF"
                        )
                    )
                )
                findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#33FFFFFF"
                        )
                    )
                )
                findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#33FFFFFF"
                        )
                    )
                )
            } else {
                findViewById<QMUIRoundButton>(R.id.time_hour_view).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#33FFFFFF"
                        )
                    )
                )
                findViewById<QMUIRoundButton>(R.id.time_minute_view).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#33FFFFFF"
                        )
                    )
                )
                findViewById<QMUIRoundButton>(R.id.time_second_view).setBgData(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#33FFFFFF"
                        )
                    )
                )
            }

            // Digit text is white here, unlike the type 1 path, so switching between type 1 and
            // other types must recolor all three buttons each time, as both branches do.
            findViewById<QMUIRoundButton>(R.id.time_hour_view).setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor(
                        "#FFFFFF"
                    )
                )
            )
            findViewById<QMUIRoundButton>(R.id.time_minute_view).setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor(
                        "#FFFFFF"
                    )
                )
            )
            findViewById<QMUIRoundButton>(R.id.time_second_view).setTextColor(
                ColorStateList.valueOf(
                    Color.parseColor(
                        "#FFFFFF"
                    )
                )
            )
        }
    }

}
