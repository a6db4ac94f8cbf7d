/*
 * Skin-builder function that sets a view's background to the theme attribute for the enabled
 * bottom-button background.
 */
package com.valneno.module.consult.selfdetail

import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object BottomBtnBgEnableSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.background(com.valneno.smileback.R.attr.jd_skin_consultant_detail_selector_btn_bg_enable)
    }
}
