/*
 * Fallback row for detail items whose indexType the adapter does not recognise. It shows a fixed
 * layout and binds nothing beyond the base holder's convert.
 */
package com.valneno.module.course.detail.adapter

import android.content.Context
import android.view.View
import com.valneno.module.course.detail.bean.JDCourseDetailItem
import com.valneno.smileback.R

class JDCourseNewDetailNoneView(view: View) : JDCourseBaseItemView(view) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_college_view_not_support
        const val TYPE = R.layout.jd_course_college_view_not_support
    }

    override fun convert(context: Context, item: JDCourseDetailItem) {
        super.convert(context, item)
    }
}
