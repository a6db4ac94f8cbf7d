/*
 * Skin-builder function that sets a view's text color to the theme attribute for enabled
 * bottom-button text.
 */
package com.valneno.module.consult.selfdetail

import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object BottomBtnTextEnableSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(com.valneno.smileback.R.attr.jd_skin_consultant_detail_selector_btn_text_enable)
    }
}
