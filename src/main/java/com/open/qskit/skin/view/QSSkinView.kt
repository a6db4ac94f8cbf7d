/*
 * A plain view whose background, border, corner radius, shadow and light/dark skin colours are all
 * managed by a QSSkinLayoutHelper built from the same XML attributes. Every ISkinLayout setter and
 * the QMUI skin callback forward to the helper unchanged. Attach/detach and the draw pass are
 * hooked so the helper can follow the view's lifecycle and paint around it.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.collection.SimpleArrayMap
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * 描述:自定义皮肤自适应的View
 */
class QSSkinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), ISkinLayout {

    /**
     * Created during construction with this view and its attributes, so it exists before any
     * setter or draw call reaches it.
     */
    private val layoutHelper = QSSkinLayoutHelper(this, attrs)

    /**
     * 边框阴影
     */
    override fun setShadowAlpha(alpha: Float) = layoutHelper.setShadowAlpha(alpha)
    override fun setShadowColor(color: Int) = layoutHelper.setShadowColor(color)

    /**
     * 边框宽度
     */
    override fun setBorderWidth(borderWidth: Int) = layoutHelper.setBorderWidth(borderWidth)

    override fun getBorderWidth(): Int = layoutHelper.getBorderWidth()

    override fun getRadius(): Int = layoutHelper.getRadius()

    /**
     * 边框路径长度
     */
    override fun setBorderDashPath(phase: Int, interval: Int) =
        layoutHelper.setBorderDashPath(phase, interval)

    /**
     * 边框颜色
     */
    override fun setBorderColor(borderColor: Int) = layoutHelper.setBorderColor(borderColor)
    override fun setSkinBorderColor(lightColor: Int, darkColor: Int) =
        layoutHelper.setSkinBorderColor(lightColor, darkColor)

    /**
     * 边框角度
     */
    override fun setRadius(
        topLeftRadius: Float, topRightRadius: Float,
        bottomRightRadius: Float, bottomLeftRadius: Float,
    ) = layoutHelper.setRadius(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)

    /**
     * 默认背景色
     */
    override fun setSkinBackgroundRes(lightColorRes: Int, darkColorRes: Int) =
        layoutHelper.setSkinBackgroundRes(lightColorRes, darkColorRes)

    /**
     * Overrides View.setBackgroundColor, so the colour goes to the helper rather than straight to
     * the view's own background.
     */
    override fun setBackgroundColor(bgColor: Int) = layoutHelper.setBackgroundColor(bgColor)
    override fun setSkinBackgroundColor(lightColor: Int, darkColor: Int) =
        layoutHelper.setSkinBackgroundColor(lightColor, darkColor)

    /**
     * 渐变背景色
     */
    override fun setBackgroundGradient(bfColor: String, orientation: GradientDrawable.Orientation?) =
        layoutHelper.setBackgroundGradient(bfColor, orientation)

    override fun setSkinBackgroundGradient(
        lightColor: String,
        darkColor: String,
        orientation: GradientDrawable.Orientation?,
    ) = layoutHelper.setSkinBackgroundGradient(lightColor, darkColor, orientation)

    override fun handle(
        manager: QMUISkinManager, skinIndex: Int,
        theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?,
    ) = layoutHelper.handle(manager, skinIndex, theme, attrs)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutHelper.onDetachedFromWindow()
    }

    /**
     * A View without children draws nothing in dispatchDraw, but draw still calls it after onDraw.
     * The helper's before and after calls therefore both run after this view's own content, in
     * that order.
     */
    override fun dispatchDraw(canvas: Canvas) {
        layoutHelper.dispatchDrawBefore(canvas)
        super.dispatchDraw(canvas)
        layoutHelper.dispatchDrawAfter(canvas)
    }
}
