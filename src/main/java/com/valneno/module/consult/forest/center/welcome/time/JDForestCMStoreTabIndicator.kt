/*
 * Draws a fixed-size pill under the current tab. updateInfo receives each tab's left edge, width
 * and color and centers the indicator horizontally; draw then fills in the vertical bounds at the
 * view's bottom and paints it. When indicatorColor is given, the paint keeps that color. Otherwise
 * the paint follows the color passed to updateInfo and, on skin changes, the selected tab's color
 * attribute.
 */
package com.valneno.module.consult.forest.center.welcome.time

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

/**
 * Rounded tab indicator of a fixed size drawn at the bottom of the tab.
 * When no color is given, it follows the selected tab's color.
 */
class JDForestCMStoreTabIndicator(
    private val indicatorWidth: Float,
    private val indicatorHeight: Float,
    private val indicatorColor: Int? = null
) : QMUITabIndicator(0, false, false) {
    private var indicatorRect = RectF()
    private var indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        indicatorPaint.style = Paint.Style.FILL
        if (indicatorColor != null) {
            indicatorPaint.color = indicatorColor
        }
    }

    override fun updateInfo(left: Int, width: Int, color: Int, offsetPercent: Float) {
        if (indicatorColor == null) {
            indicatorPaint.color = color
        }
        // This centers the indicator over the tab: with left 100, width 80 and indicatorWidth 16,
        // left becomes 132 and right 148.
        indicatorRect.left = left + (width - indicatorWidth) / 2
        indicatorRect.right = indicatorRect.left + indicatorWidth
    }

    override fun draw(hostView: View, canvas: Canvas, viewTop: Int, viewBottom: Int) {
        indicatorRect.top = viewBottom.toFloat() - indicatorHeight
        indicatorRect.bottom = viewBottom.toFloat()
        // A radius of half the height gives fully rounded ends.
        val radius = indicatorHeight / 2
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint)
    }

    override fun handleSkinChange(
        manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme,
        selectedTab: QMUITab?
    ) {
        // A selectedColorAttr of 0 is skipped, so the paint keeps its last color.
        if (indicatorColor == null && selectedTab != null && selectedTab.selectedColorAttr != 0) {
            indicatorPaint.color = QMUIResHelper.getAttrColor(theme, selectedTab.selectedColorAttr)
        }
    }
}
