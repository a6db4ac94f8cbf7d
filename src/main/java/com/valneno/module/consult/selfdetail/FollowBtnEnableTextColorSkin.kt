/*
 * Skin rule that sets only the text color, taking it from the enabled button selector theme
 * attribute.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object FollowBtnEnableTextColorSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(R.attr.jd_skin_consultant_detail_selector_btn_bg_enable)
    }
}
