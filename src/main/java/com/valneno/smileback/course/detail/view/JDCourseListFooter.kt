/*
 * List footer that inflates the no-data bottom layout into itself once, at construction.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.smileback.R

class JDCourseListFooter
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    init {
        // Passing this as root attaches the inflated layout directly as a child of the
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.jd_course_list_bottom_nodata, this)
    }
}
