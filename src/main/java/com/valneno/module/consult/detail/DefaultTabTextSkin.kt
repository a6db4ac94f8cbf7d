/*
 * Skin setter that applies the consultant detail text colour attribute to a QMUI skin value
 * builder.
 */
package com.valneno.module.consult.detail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object DefaultTabTextSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.textColor(R.attr.jd_skin_consultant_detail_text)
    }
}
