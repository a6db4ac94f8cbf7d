/*
 * Skin setter that applies the line skin colour attribute as the background of the styled view.
 */
package com.valneno.module.course.homework.view

import com.qmuiteam.qmui.skin.QMUISkinValueBuilder

internal object LineSkinStyle : (QMUISkinValueBuilder) -> Unit {

    override fun invoke(_skin: QMUISkinValueBuilder) {
        _skin.background(com.open.qskit.im.R.attr.qs_skin_color_line)
    }
}
