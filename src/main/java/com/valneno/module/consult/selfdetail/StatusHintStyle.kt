/*
 * Skin rule for the status hint that sets both background and text color from the first pair of
 * status theme attributes.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object StatusHintStyle : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.background(R.attr.jd_skin_consultant_detail_bg_status)
        skin.textColor(R.attr.jd_skin_consultant_detail_text_status)
    }
}
