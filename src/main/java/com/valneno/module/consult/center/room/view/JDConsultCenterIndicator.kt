/*
 * Draws a QMUI tab indicator as a fixed-size rounded bar centred under the tab, rather than a bar
 * spanning the tab's width. updateInfo places the bar horizontally and may take the tab's color,
 * draw sets its vertical bounds against the view bottom, and handleSkinChange resolves the color
 * when the skin changes. The color order is: a fixed indicatorColor first, then the light/dark
 * pair chosen by the app skin, then the selected tab's color attribute or the color passed to
 * updateInfo.
 */
package com.valneno.module.consult.center.room.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

class JDConsultCenterIndicator(
    private val indicatorWidth: Float = SizeUtils.dp2px(20f).toFloat(),
    private val indicatorHeight: Float = SizeUtils.dp2px(4f).toFloat(),
    private val indicatorColor: Int? = null,
    private val indicatorColorLight: Int? = null,
    private val indicatorColorDark: Int? = null,
) : QMUITabIndicator(0, false, false) {
    private var indicatorRect = RectF()
    private var indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        indicatorPaint.style = Paint.Style.FILL
        indicatorColor?.let { indicatorPaint.color = it }
    }

    override fun updateInfo(left: Int, width: Int, color: Int, offsetPercent: Float) {
        // The color passed in by the tab segment replaces the paint color only when there is no
        // fixed color and no complete light/dark pair.
        if (indicatorColor == null && (indicatorColorLight == null || indicatorColorDark == null)) {
            indicatorPaint.color = color
        }
        // Centres the bar over the tab. For a tab at left 40 with width 100 and a 20px bar, left
        // is 40 + (100 - 20) / 2 = 80 and right is 100.
        indicatorRect.left = left + (width - indicatorWidth) / 2
        indicatorRect.right = indicatorRect.left + indicatorWidth
    }

    override fun draw(hostView: View, canvas: Canvas, viewTop: Int, viewBottom: Int) {
        indicatorRect.top = viewBottom - indicatorHeight
        indicatorRect.bottom = viewBottom.toFloat()
        // Using half the height as the corner radius gives the bar fully rounded ends.
        val radius = indicatorHeight / 2
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint)
    }

    override fun handleSkinChange(skinManager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, selected: QMUITab?) {
        if (indicatorColor == null && selected != null) {
            // The pair is used only when both colors are set. With just one of them, the code
            // falls back to the tab's selected color attribute.
            if(indicatorColorLight != null && indicatorColorDark != null){
                if(QSSkinManager.isAppDarkSkin()){
                    indicatorPaint.color = indicatorColorDark
                }else{
                    indicatorPaint.color = indicatorColorLight
                }
            }else if (selected.selectedColorAttr != 0) {
                indicatorPaint.color = QMUIResHelper.getAttrColor(theme, selected.selectedColorAttr)
            }
        } else if (indicatorColor != null) {
            indicatorPaint.color = indicatorColor
        }
    }
}
