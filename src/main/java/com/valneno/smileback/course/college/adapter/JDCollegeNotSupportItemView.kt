/*
 * Row holder whose view type and layout are the same layout resource, and whose binding leaves
 * that inflated layout unchanged, so every bound item shows identical static content.
 */
package com.valneno.smileback.course.college.adapter

import android.content.Context
import android.view.View
import com.valneno.smileback.R
import com.valneno.smileback.course.college.model.JDCourseCollegeItem

class JDCollegeNotSupportItemView(view: View) : BaseItemView(view) {
    companion object {
        const val TYPE = R.layout.jd_course_college_view_not_support
        const val LAYOUT_ID = R.layout.jd_course_college_view_not_support
    }

    // Unsupported item types only show the static layout.
    override fun convert(context: Context, item: JDCourseCollegeItem) {
    }
}
