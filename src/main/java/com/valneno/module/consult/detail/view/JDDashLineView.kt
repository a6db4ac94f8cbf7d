/*
 * Draws a dashed line through the middle of the view, horizontal or vertical, using color, stroke
 * width, dash length and gap read once from XML attributes. onDraw steps dash by dash from the
 * start edge to the measured size, and the color setters just store a new color and ask for a
 * redraw.
 */
package com.valneno.module.consult.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valneno.smileback.R

class JDDashLineView(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    var HORIZONTAL = 0
        private set
    val VERTICAL = 1

    private val mPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }
    private var lineColor = Color.BLACK
    private var lineWidth = 1f //线条宽度
    private var dashWidth = 1f //每个虚线宽度
    private var dashGap = 1f //每个虚线之间间隔宽度
    private var orientation = HORIZONTAL//布局方向，默认0水平，1垂直

    /**
     * The lazy paint is built on this first access, and its stroke width and style are set only
     * here.
     */
    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.JDDashLineView)
        lineColor = array.getColor(R.styleable.JDDashLineView_line_color, Color.BLACK)
        lineWidth = array.getDimension(R.styleable.JDDashLineView_line_width, 1f)
        dashWidth = array.getDimension(R.styleable.JDDashLineView_dash_width, 1f)
        dashGap = array.getDimension(R.styleable.JDDashLineView_dash_gap, 1f)
        orientation = array.getInt(R.styleable.JDDashLineView_orientation, HORIZONTAL)
        array.recycle()
        mPaint.strokeWidth = lineWidth
        mPaint.style = Paint.Style.STROKE
    }

    fun setDashLineColor(color: Int) {
        lineColor = color
        // The redraw is skipped when detached, but onDraw copies lineColor into the paint on every
        // draw anyway.
        if (isAttachedToWindow) {
            postInvalidate()
        }
    }

    fun setDashLineColorID(colorId: Int) {
        lineColor = ContextCompat.getColor(context, colorId)
        if (isAttachedToWindow) {
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = lineColor
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        // Any orientation other than HORIZONTAL draws vertically.
        if (orientation == HORIZONTAL) {
            val y = height / 2

            var startX = 0f
            while (startX < width) {
                // The gap goes before every dash but the first, so the line starts flush at 0. For
                // example, width 7, dash 3 and gap 2 draw 0..3, then 5..7 clipped by min, then
                // stop at 8.
                if (startX != 0f) {
                    startX += dashGap
                }
                val endX = startX + dashWidth
                canvas.drawLine(startX, y, Math.min(endX, width), y, mPaint)
                startX += dashWidth
            }
        } else {
            val x = width / 2
            var startY = 0f
            while (startY < height) {
                // Same stepping as the horizontal branch, down the height at the horizontal
                // center.
                if (startY != 0f) {
                    startY += dashGap
                }
                val endY = startY + dashWidth
                canvas.drawLine(
                    x,
                    startY,
                    x,
                    Math.min(endY, height),
                    mPaint
                )
                startY += dashWidth

            }
        }
    }
}
