/*
 * Applies the course list title color attribute as the text color on a QMUI skin builder.
 */
package com.valneno.module.course.shopcart

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

private object JDCourseShopCartTitleSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(builder: QMUISkinValueBuilder) {
        builder.textColor(R.attr.jd_skin_course_list_title)
    }
}
