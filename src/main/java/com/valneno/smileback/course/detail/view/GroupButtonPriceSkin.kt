/*
 * Skin rule that gives the group button's price text the VIP buy text color attribute, so the
 * color follows skin changes.
 */
package com.valneno.smileback.course.detail.view

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object GroupButtonPriceSkin : (QMUISkinValueBuilder) -> Unit {

    override fun invoke(builder: QMUISkinValueBuilder) {
        builder.textColor(R.attr.jd_skin_course_vip_buy_text)
    }
}
