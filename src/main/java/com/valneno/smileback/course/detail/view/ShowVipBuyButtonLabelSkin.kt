/*
 * Sets only the text color from jd_skin_course_vip_buy_text, the attribute
 * ShowTwoDepositButtonVipLabelSkin also applies.
 */
package com.valneno.smileback.course.detail.view

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object ShowVipBuyButtonLabelSkin : (QMUISkinValueBuilder) -> Unit {

    override fun invoke(valueBuilder: QMUISkinValueBuilder) {
        valueBuilder.textColor(R.attr.jd_skin_course_vip_buy_text)
    }

}
