/*
 * Sets the image source on a QMUI skin value builder to the followed skin attribute.
 */
package com.valneno.module.consult.detail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object FollowBtnFollowedSrcSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.src(R.attr.jd_skin_consultant_detail_followed)
    }
}
