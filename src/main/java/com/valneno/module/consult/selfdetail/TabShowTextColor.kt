/*
 * Skin rule that gives tab text the plain consultant detail text color attribute and sets nothing
 * else.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object TabShowTextColor : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(R.attr.jd_skin_consultant_detail_text)
    }
}
