/*
 * Draws a tab indicator as a fixed-size rounded bar, centred horizontally in the selected tab and
 * resting on the bottom edge. updateInfo sets the horizontal position and, unless a fixed colour
 * was given, the colour. draw adds the vertical position from the view bottom at paint time.
 * handleSkinChange refreshes the colour from the selected tab's colour attribute.
 */
package com.valneno.smileback.common.view

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

class JDUserFollowIndicator(
    private val indicatorWidth: Float = SizeUtils.dp2px(20f).toFloat(),
    private val indicatorHeight: Float = SizeUtils.dp2px(4f).toFloat(),
    private val indicatorColor: Int? = null)
    : QMUITabIndicator(Color.TRANSPARENT, false, false) {

    private var indicatorRect: RectF = RectF()
    private var indicatorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        indicatorPaint.style = Paint.Style.FILL
        // A non-null indicatorColor fixes the paint colour permanently; updateInfo and
        // handleSkinChange recolour only when it is null.
        indicatorColor?.let {
            indicatorPaint.color = it
        }
    }

    override fun updateInfo(
        left: Int,
        width: Int,
        color: Int,
        offsetPercent: Float) {
        if (indicatorColor == null) {
            indicatorPaint.color = color
        }

        // Centres the bar within the tab: left 100, width 80 and indicatorWidth 40 give a bar from
        // 120 to 160.
        indicatorRect.left = 
            left + (width - indicatorWidth) / 2
        indicatorRect.right = indicatorRect.left + indicatorWidth
    }

    override fun draw(
        hostView: View,
        canvas: Canvas,
        viewTop: Int,
        viewBottom: Int) {
        // The bar sits flush with viewBottom, and a corner radius of half its height rounds both
        // ends, for example a 2px radius on a 4px bar.
        indicatorRect.top = viewBottom.toFloat() - indicatorHeight
        indicatorRect.bottom = viewBottom.toFloat()
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2, indicatorPaint)
    }

    override fun handleSkinChange(
        manager: QMUISkinManager,
        skinIndex: Int,
        theme: Resources.Theme,
        selectedTab: QMUITab?) {
        // A zero attribute means the tab has no selected colour attribute, so the current paint
        // colour is kept.
        if (indicatorColor == null && selectedTab != null && selectedTab.selectedColorAttr != 0) {
            indicatorPaint.color = QMUIResHelper.getAttrColor(theme, selectedTab.selectedColorAttr)
        }
    }
}
