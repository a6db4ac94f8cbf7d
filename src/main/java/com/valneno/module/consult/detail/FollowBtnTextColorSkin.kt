/*
 * Sets the text color on a QMUI skin value builder to the consultant detail text skin attribute.
 */
package com.valneno.module.consult.detail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object FollowBtnTextColorSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(R.attr.jd_skin_consultant_detail_text)
    }
}
