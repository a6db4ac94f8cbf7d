/*
 * Skin rule that sets only the text color, taken from the consultant detail text theme attribute.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object FollowBtnTextColorSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(R.attr.jd_skin_consultant_detail_text)
    }
}
