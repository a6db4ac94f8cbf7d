/*
 * Skin setter that binds tint color to the jd_skin_consultant_text_selected theme attribute of the
 * current skin.
 */
package com.valneno.smileback.consult.main.find.view

import com.valneno.smileback.R
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object SelectedTintSkin : (QMUISkinValueBuilder) -> Unit {
    override fun invoke(builder: QMUISkinValueBuilder) {
        builder.tintColor(R.attr.jd_skin_consultant_text_selected)
    }
}
