package com.valneno.smileback.course.detail.view

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

/**
 * Applies only a text color, the same attribute as ShowTwoDepositButtonVipLabelSkin.
 */
object ShowTwoDepositButtonVipPriceSkin : (QMUISkinValueBuilder) -> Unit {

    override fun invoke(valueBuilder: QMUISkinValueBuilder) {
        valueBuilder.textColor(R.attr.jd_skin_course_vip_buy_text)
    }

}
