/*
 * Inflates a fixed layout into this FrameLayout and fills its rows from the JDCourseBaseInfo
 * passed to setData. Each row is shown only when its source value is present, non-empty or
 * positive. The date and stage rows set their visibility in both branches. The chapter and learner
 * rows change only when course_info is non-null.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.live.live.JDLiveUtils
import java.util.Calendar

class JDCourseDetailInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context, attrs
) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_detail_info_view, this)
    }

    fun setData(data: JDCourseBaseInfo?) {
        val periodInfo = data?.period_info
        // A null period_info or a start_time of 0 or below hides the date row, so formatTime only
        // ever receives a positive time.
        if (periodInfo != null && periodInfo.start_time > 0) {
            findViewById<View>(R.id.course_date_view).visibility = VISIBLE
            getText(R.id.course_date_view).text = formatTime(periodInfo.start_time)
        } else {
            findViewById<View>(R.id.course_date_view).visibility = GONE
        }
        // TextUtils.isEmpty is true for null as well as empty text, so a missing period_info hides
        // both the stage label and its separator line.
        if (TextUtils.isEmpty(periodInfo?.period_num).not()) {
            findViewById<View>(R.id.course_stage_view).visibility = VISIBLE
            findViewById<View>(R.id.course_line_view).visibility = VISIBLE
            getText(R.id.course_stage_view).text = periodInfo?.period_num
        } else {
            findViewById<View>(R.id.course_stage_view).visibility = GONE
            findViewById<View>(R.id.course_line_view).visibility = GONE
        }
        // When course_info is null, the chapter and learner views keep whatever they showed
        // before.
        data?.course_info?.let {
            getText(R.id.course_section_view).text = it.chapter_count.toString()
            // A purchase count of zero or below hides the learner count and its divider. A
            // positive count is formatted by JDLiveUtils.formatPersonCount and followed by a fixed
            // label.
            if (it.purchase_num > 0) {
                findViewById<View>(R.id.courseInfoLine).visibility = VISIBLE
                findViewById<View>(R.id.course_people_view).visibility = VISIBLE
                getText(R.id.course_people_view).text =
                    "${JDLiveUtils.formatPersonCount(it.purchase_num.toLong())}人在学"
            } else {
                findViewById<View>(R.id.courseInfoLine).visibility = GONE
                findViewById<View>(R.id.course_people_view).visibility = GONE
            }
        }
    }

    private fun getText(resId: Int): TextView {
        return findViewById(resId)
    }


    /**
     * Builds a month and day string from epoch milliseconds in the default time zone, then appends
     * a second string resource. Returns an empty string for 0.
     */
    private fun formatTime(date: Long): String {
        val builder = StringBuilder()
        if (date != 0L) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            // Calendar.MONTH is zero-based, so a time falling on 5 March yields month 2 + 1 = 3
            // and day 5.
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            builder.append(resources.getString(R.string.jd_course_stage_date, month, day))
            builder.append(StringUtils.getString(R.string.jd_course_stage_date_start))
        }
        return builder.toString()
    }
}
