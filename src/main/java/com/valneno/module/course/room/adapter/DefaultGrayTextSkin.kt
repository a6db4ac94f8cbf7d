/*
 * Skin rule taking text color from theme attribute jd_skin_course_default_gray_text.
 */
package com.valneno.module.course.room.adapter

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

val DefaultGrayTextSkin: (QMUISkinValueBuilder) -> Unit = {
    it.textColor(R.attr.jd_skin_course_default_gray_text)
}
