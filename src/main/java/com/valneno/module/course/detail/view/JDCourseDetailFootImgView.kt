/*
 * Footer view that inflates the jd_course_detail_footer_view layout into itself when constructed;
 * it has no other behavior.
 */
package com.valneno.module.course.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.valneno.smileback.R

class JDCourseDetailFootImgView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.jd_course_detail_footer_view, this)
    }
}
