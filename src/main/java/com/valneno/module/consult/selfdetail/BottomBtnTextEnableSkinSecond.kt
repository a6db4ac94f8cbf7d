/*
 * Sets the same enabled bottom-button text-color attribute as BottomBtnTextEnableSkin, but as a
 * separate singleton object.
 */
package com.valneno.module.consult.selfdetail

import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object BottomBtnTextEnableSkinSecond : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(com.valneno.smileback.R.attr.jd_skin_consultant_detail_selector_btn_text_enable)
    }
}
