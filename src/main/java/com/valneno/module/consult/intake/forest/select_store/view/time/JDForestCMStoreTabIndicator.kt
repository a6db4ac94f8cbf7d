/*
 * Draws a fixed-size, rounded bar centred at the bottom of a QMUI tab. updateInfo sets the bar's
 * horizontal bounds from the tab's left and width, and draw sets its vertical bounds from
 * viewBottom, so draw relies on updateInfo having filled in left and right. A colour given to the
 * constructor stays fixed. Without one, the paint follows the colour passed to updateInfo and the
 * selected tab's colour attribute on a skin change.
 */
package com.valneno.module.consult.intake.forest.select_store.view.time

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

class JDForestCMStoreTabIndicator(private val indicatorWidth: Float, private val indicatorHeight: Float, private val indicatorColor: Int? = null) : QMUITabIndicator(0, false, false) {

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

        // Centres the bar in the tab: left 100, width 80 and indicatorWidth 20 give left 130 and
        // right 150.
        indicatorRect.left = left + (width - indicatorWidth) / 2
        indicatorRect.right = indicatorRect.left + indicatorWidth
    }

    override fun draw(hostView: View, canvas: Canvas, viewTop: Int, viewBottom: Int) {
        indicatorRect.top = viewBottom - indicatorHeight
        indicatorRect.bottom = viewBottom.toFloat()
        // A corner radius of half the height rounds the ends fully; a height of 6 gives a radius
        // of 3.
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2, indicatorPaint)
    }

    override fun handleSkinChange(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, selectedTab: QMUITab?) {
        // The colour changes only when no fixed colour was given and the selected tab has a
        // non-zero colour attribute; otherwise the current paint colour is kept.
        if (indicatorColor == null && selectedTab != null && selectedTab.selectedColorAttr != 0) {
            indicatorPaint.color = QMUIResHelper.getAttrColor(theme, selectedTab.selectedColorAttr)
        }
    }

}
