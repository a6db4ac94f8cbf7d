/*
 * Draws one solid or dashed line that fills the view's short side, and picks vertical or
 * horizontal from the view's shape. The color is either one fixed value or a light/dark pair that
 * the QSSkinViewHelper callback chooses between, and useLineSkinColor decides which mode is live.
 * The skin manager's handle call and the attach/detach hooks all pass through to the helper, so
 * skin changes reach the paint only through that callback.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.collection.SimpleArrayMap
import androidx.core.content.ContextCompat
import com.open.qskit.R
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * 换肤分割线
 */
class QSSkinLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), IQMUISkinHandlerView {

    /**
     * The callback does nothing in fixed-color mode, so a color set through setLineColor survives
     * later skin switches. In skin mode it swaps the paint color for the current skin and redraws.
     */
    private val skinHelper = QSSkinViewHelper(context) { isDark ->
        if (useLineSkinColor) {
            paint.color = if (isDark) lineColorDark else lineColorLight
            invalidate()
        }
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var lineColorLight = 0
    private var lineColorDark = 0
    private var lineDashWidth = 0F
    private var lineDashGap = 0F
    private var startOffset = 0F
    private var useLineSkinColor = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.QSSkinLineView)
        // Skin mode needs both the light and the dark attribute. If either is missing, the single
        // skin_line_color is used instead, and it falls back to black when that is absent too.
        if (typedArray.hasValue(R.styleable.QSSkinLineView_skin_line_color_light) && typedArray.hasValue(R.styleable.QSSkinLineView_skin_line_color_dark)) {
            setSkinLineColor(
                typedArray.getColor(
                    R.styleable.QSSkinLineView_skin_line_color_light, Color.TRANSPARENT
                ), typedArray.getColor(
                    R.styleable.QSSkinLineView_skin_line_color_dark, Color.TRANSPARENT
                )
            )
        } else {
            setLineColor(typedArray.getColor(R.styleable.QSSkinLineView_skin_line_color, Color.BLACK))
        }
        lineDashWidth = typedArray.getDimension(
            R.styleable.QSSkinLineView_skin_line_dash_width, lineDashWidth
        )
        lineDashGap = typedArray.getDimension(
            R.styleable.QSSkinLineView_skin_line_dash_gap, lineDashGap
        )
        startOffset = typedArray.getDimension(
            R.styleable.QSSkinLineView_skin_line_start_offset, 0F
        )
        // The dash effect is built only here, after both lengths are read, because it needs them
        // as a pair.
        setLineDashPath(lineDashWidth, lineDashGap)
        typedArray.recycle()
    }

    override fun handle(
        manager: QMUISkinManager,
        skinIndex: Int,
        theme: Resources.Theme,
        attrs: SimpleArrayMap<String, Int>?
    ) {
        skinHelper.handleSkin()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

    /**
     * This Long overload lets callers pass ARGB literals such as 0xFF333333, which Kotlin types as
     * Long. toInt keeps the low 32 bits, so the ARGB int is the same.
     */
    fun setLineColor(@ColorInt lineColor: Long) {
        setLineColor(lineColor.toInt())
    }

    fun setLineColor(@ColorInt lineColor: Int) {
        // Leaving skin mode here stops the helper callback from overwriting this color on the next
        // skin change.
        useLineSkinColor = false
        paint.color = lineColor
        invalidate()
    }

    fun setSkinLineColorRes(@ColorRes lineColorLight: Int, @ColorRes lineColorDark: Int) {
        setSkinLineColor(
            ContextCompat.getColor(context, lineColorLight), ContextCompat.getColor(context, lineColorDark)
        )
    }

    fun setSkinLineColor(@ColorInt lineColorLight: Long, @ColorInt lineColorDark: Long) {
        setSkinLineColor(lineColorLight.toInt(), lineColorDark.toInt())
    }

    fun setSkinLineColor(@ColorInt lineColorLight: Int, @ColorInt lineColorDark: Int) {
        this.useLineSkinColor = true
        this@QSSkinLineView.lineColorLight = lineColorLight
        this@QSSkinLineView.lineColorDark = lineColorDark
        // This method does not touch the paint itself. The stored pair is read by the callback
        // above when the helper invokes it.
        skinHelper.changeSkinUI()
    }

    fun setLineDashPath(lineDashWidth: Int, lineDashGap: Int) {
        setLineDashPath(lineDashWidth.toFloat(), lineDashGap.toFloat())
    }

    fun setLineDashPath(lineDashWidth: Float, lineDashGap: Float) {
        // Both lengths must be positive to get a dash, and a zero or negative value in either
        // clears the effect and gives a solid line. For example, (4, 2) draws 4px dashes with 2px
        // gaps, while (4, 0) is solid.
        paint.pathEffect = if (lineDashWidth > 0 && lineDashGap > 0) {
            DashPathEffect(floatArrayOf(lineDashWidth, lineDashGap), 0F)
        } else {
            null
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Taller than wide draws a vertical line, and anything else, a square included, draws a
        // horizontal one, with the stroke as thick as the short side. For a 2×100 view the stroke
        // is 2 and x = 1, and the line runs from startOffset to 100. startOffset trims only the
        // start, and the line always reaches the far edge.
        if (height > width) {
            //画垂直线段
            paint.strokeWidth = width.toFloat() //线的宽度
            val x = width / 2f
            canvas.drawLine(x, startOffset, x, height.toFloat(), paint)
        } else {
            //画水平线段
            paint.strokeWidth = height.toFloat()
            val y = height / 2F
            canvas.drawLine(startOffset, y, width.toFloat(), y, paint)
        }
    }
}
