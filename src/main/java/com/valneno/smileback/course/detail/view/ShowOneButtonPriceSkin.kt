/*
 * Skin callback that sets only the text color, taken from the jd_skin_course_main_bg theme
 * attribute.
 */
package com.valneno.smileback.course.detail.view

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object ShowOneButtonPriceSkin : (QMUISkinValueBuilder) -> Unit {

    override fun invoke(valueBuilder: QMUISkinValueBuilder) {
        valueBuilder.textColor(R.attr.jd_skin_course_main_bg)
    }

}
