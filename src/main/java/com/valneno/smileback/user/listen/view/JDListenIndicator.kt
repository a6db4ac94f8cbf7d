/*
 * Centres the tab indicator inside its tab by using the drawable's own width. For example, left
 * 100, width 80 and intrinsic width 20 become left 130, width 20.
 */
package com.valneno.smileback.user.listen.view

import android.graphics.drawable.Drawable
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

/**
 *  tablayout indicator 居中
 */
class JDListenIndicator(
    val drawable: Drawable,
    indicatorTop: Boolean,
    isIndicatorWidthFollowContent: Boolean
) : QMUITabIndicator(drawable, indicatorTop, isIndicatorWidthFollowContent) {
    override fun updateInfo(left: Int, width: Int, color: Int) {
        super.updateInfo(left + (width - drawable.intrinsicWidth) / 2, drawable.intrinsicWidth, color)
    }
}
