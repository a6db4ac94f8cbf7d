/*
 * Shows a course's period stage and start date, chapter count, update state and purchase count.
 * The header view calls setData when the course is not purchased, and may pass null. Each section
 * updates only when its data is present; otherwise its views are hidden or keep their old text.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.valneno.smileback.R
import com.valneno.smileback.module.course.model.JDCourseBaseInfo
import java.util.Calendar

class JDCourseDetailInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_course_view_course_detail_info, this)
    }

    fun setData(info: JDCourseBaseInfo?) {
        // Only a non-empty period number shows the date row and divider. When hidden, the stage
        // and date texts keep their earlier values.
        if (info?.period_info != null && !TextUtils.isEmpty(info.period_info!!.period_num)) {
            findViewById<View>(R.id.course_date_layout).visibility = View.VISIBLE
            findViewById<View>(R.id.course_line_view).visibility = View.VISIBLE

            getText(R.id.course_stage_view).text = info.period_info?.period_num
            getText(R.id.course_date_view).text = formatTime(info.period_info?.start_time)
        } else {
            findViewById<View>(R.id.course_date_layout).visibility = View.GONE
            findViewById<View>(R.id.course_line_view).visibility = View.GONE
        }

        // When course_info is null, the section, update and people texts are left unchanged.
        info?.course_info?.let {
            getText(R.id.course_section_view).text =
                context.getString(R.string.jd_course_section_count, it.chapter_count)
            getText(R.id.course_update_view).setText(
                if (it.all_updated) R.string.jd_course_updated else R.string.jd_course_update
            )
            getText(R.id.course_people_view).text = context.getString(
                R.string.jd_course_people_count,
                it.purchase_num
            )
        }
    }

    /**
     * Looks up the view in the tree again on every call.
     */
    private fun getText(id: Int) = findViewById<TextView>(id)

    private fun formatTime(date: Long?): String {
        // A nonzero timestamp passes month and day to jd_course_stage_date. Calendar months are
        // 0-based, so January reads as 0 and becomes 1. Zero yields only the start suffix string.
        // Uses the default time zone.
        if (date != 0L) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date!!
            val mon = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            return resources.getString(R.string.jd_course_stage_date, mon, day)
        }
        return StringBuilder().append(StringUtils.getString(R.string.jd_course_stage_date_start)).toString()
    }
}
