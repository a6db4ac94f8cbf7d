/*
 * Skin callback that sets a view's text colour to the theme attribute jd_skin_course_rmd_line.
 */
package com.valneno.module.course.room.adapter

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object JDCourseCardTextColorSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(R.attr.jd_skin_course_rmd_line)
    }
}
