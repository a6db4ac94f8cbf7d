package com.valneno.module.consult.selfdetail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

/**
 * Follow button image comes from the active skin, so theme switches update it.
 */
internal object FollowBtnSrcSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.src(R.attr.jd_skin_consultant_detail_follow)
    }
}
