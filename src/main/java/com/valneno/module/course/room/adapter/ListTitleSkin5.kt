/*
 * Skin rule taking text color from the same jd_skin_course_list_title attribute.
 */
package com.valneno.module.course.room.adapter

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

val ListTitleSkin5: (QMUISkinValueBuilder) -> Unit = {
    it.textColor(R.attr.jd_skin_course_list_title)
}
