/*
 * Skin rule like the first status style, but it reads background and text color from the second
 * status attribute pair.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object StatusHintStyle2 : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.background(R.attr.jd_skin_consultant_detail_bg_status2)
        skin.textColor(R.attr.jd_skin_consultant_detail_text_status2)
    }
}
