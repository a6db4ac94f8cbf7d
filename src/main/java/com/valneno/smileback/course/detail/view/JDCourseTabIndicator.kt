/*
 * Tab indicator sized to its drawable's intrinsic width and centered within each tab's span
 * instead of stretched across it.
 */
package com.valneno.smileback.course.detail.view

import android.graphics.drawable.Drawable
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

class JDCourseTabIndicator : QMUITabIndicator {

    val drawable: Drawable

    constructor(
        drawable: Drawable,
        indicatorTop: Boolean,
        isIndicatorWidthFollowContent: Boolean
    ) : super(drawable, indicatorTop, isIndicatorWidthFollowContent) {
        this.drawable = drawable
    }

    override fun updateInfo(left: Int, width: Int, color: Int) {
        // Centers the drawable, e.g. left 100, width 80, intrinsic 40 → left 120, width 40.
        val calLeft = left + (width - drawable.intrinsicWidth) / 2
        val calWidth = drawable.intrinsicWidth
        super.updateInfo(calLeft, calWidth, color)
    }
}
