/*
 * Acts as a placeholder row whose layout id doubles as its view type, and its convert ignores the
 * item entirely.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View
import com.valneno.module.course.main.model.CourseUniContentVo
import com.valneno.smileback.R

class JDCourseMainNotSupportItemView(itemView: View) : BaseItemView(itemView) {

    companion object {
        const val LAYOUT_ID = R.layout.jd_course_main_item_not_support
        const val TYPE = LAYOUT_ID
    }

    override fun convert(context: Context, item: CourseUniContentVo) {
        // do nothing
    }
}
