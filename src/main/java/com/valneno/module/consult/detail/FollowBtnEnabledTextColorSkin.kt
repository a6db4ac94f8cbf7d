/*
 * Sets the text color on a QMUI skin value builder to the enabled selector skin attribute.
 */
package com.valneno.module.consult.detail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object FollowBtnEnabledTextColorSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(R.attr.jd_skin_consultant_detail_selector_btn_bg_enable)
    }
}
