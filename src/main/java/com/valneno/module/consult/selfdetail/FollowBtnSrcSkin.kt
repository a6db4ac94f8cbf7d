/*
 * Skin-builder functions for the follow button's image source: the outer object applies the
 * "followed" attribute, and the nested Follow object applies the "follow" attribute.
 */
package com.valneno.module.consult.selfdetail

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

object FollowBtnSrcSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(skin: QMUISkinValueBuilder) {
        skin.src(com.valneno.smileback.R.attr.jd_skin_consultant_detail_followed)
    }

    /**
     * Used for the not-yet-followed state, the counterpart of the outer object.
     */
    internal object Follow : (QMUISkinValueBuilder) -> Unit {
        override fun invoke(skin: QMUISkinValueBuilder) {
            skin.src(R.attr.jd_skin_consultant_detail_follow)
        }
    }
}
