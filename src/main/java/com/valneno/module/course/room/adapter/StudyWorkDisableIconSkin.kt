/*
 * Skin rule setting an image source from theme attribute jd_skin_course_icon_study_work_disable.
 */
package com.valneno.module.course.room.adapter

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

val StudyWorkDisableIconSkin: (QMUISkinValueBuilder) -> Unit = {
    it.src(R.attr.jd_skin_course_icon_study_work_disable)
}
