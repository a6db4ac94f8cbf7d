/*
 * Gives a RecyclerView skin-aware background, border, corners and shadow by handing each
 * ISkinLayout call to one QSSkinLayoutHelper. That helper is built from the view and its
 * attributes. The helper also receives attach, detach and draw events. dispatchDraw surrounds the
 * drawing of the item views with the helper's before and after hooks, so it can paint beneath and
 * above the items. Skin changes from QMUI's manager go through handle unchanged.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.collection.SimpleArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * A RecyclerView with skin-aware background, border, corners and shadow (QSSkinView attributes).
 */
open class QSSkinRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ISkinLayout {

    /**
     * Built once from the XML attributes. Every setter, getter and hook in this class delegates to
     * it, so it carries the view's whole skin state.
     */
    private val layoutHelper = QSSkinLayoutHelper(this, attrs)

    override fun setShadowAlpha(alpha: Float) = layoutHelper.setShadowAlpha(alpha)

    override fun setShadowColor(color: Int) = layoutHelper.setShadowColor(color)

    override fun setBorderWidth(width: Int) = layoutHelper.setBorderWidth(width)

    override fun getBorderWidth(): Int = layoutHelper.getBorderWidth()

    override fun setBorderDashPath(dashWidth: Int, dashGap: Int) = layoutHelper.setBorderDashPath(dashWidth, dashGap)

    override fun setBorderColor(color: Int) = layoutHelper.setBorderColor(color)

    override fun setSkinBorderColor(lightColor: Int, darkColor: Int) = layoutHelper.setSkinBorderColor(lightColor, darkColor)

    override fun setRadius(topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float) =
        layoutHelper.setRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)

    override fun getRadius(): Int = layoutHelper.getRadius()

    override fun setSkinBackgroundRes(lightRes: Int, darkRes: Int) = layoutHelper.setSkinBackgroundRes(lightRes, darkRes)

    /**
     * This overrides the platform setter, so a plain colour goes to the helper as well. The View
     * implementation is never called from here.
     */
    override fun setBackgroundColor(color: Int) = layoutHelper.setBackgroundColor(color)

    override fun setSkinBackgroundColor(lightColor: Int, darkColor: Int) = layoutHelper.setSkinBackgroundColor(lightColor, darkColor)

    override fun setBackgroundGradient(color: String, orientation: GradientDrawable.Orientation?) =
        layoutHelper.setBackgroundGradient(color, orientation)

    override fun setSkinBackgroundGradient(lightColor: String, darkColor: String, orientation: GradientDrawable.Orientation?) =
        layoutHelper.setSkinBackgroundGradient(lightColor, darkColor, orientation)

    override fun handle(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?) =
        layoutHelper.handle(manager, skinIndex, theme, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutHelper.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Runs before the item views are drawn, so the helper's drawing here lies under them. The
        // after hook draws over them.
        layoutHelper.dispatchDrawBefore(canvas)
        super.dispatchDraw(canvas)
        layoutHelper.dispatchDrawAfter(canvas)
    }
}
