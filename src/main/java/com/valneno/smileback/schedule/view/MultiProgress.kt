/*
 * A progress strip recomputed on each draw from its public fields: every setter stores its value
 * and calls invalidate, and onDraw derives the radius and node centres from the current size and
 * padding. It paints the connecting bars first and the nodes over them, so each node hides the
 * ends of its bars. Nothing is cached between draws, so the fields may be set in any order.
 */
package com.valneno.smileback.schedule.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * 盲盒进度：nodesNum 个节点由一条线连起来，节点均分宽度。
 * 在 currNodeNO 之前的节点画 progressing 图，currNodeNO 节点在 currNodeState 为 1 时画
 * progresSucc 图（否则与之后的节点一样画 unprogressing 图）。currNodeNO 之前的连线用
 * processingLineColor，其余用 unCheckColor。节点没有图时画同色的圆。
 */
class MultiProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var nodesNum: Int = 0
        set(value) {
            // A negative count is stored as 0, and onDraw then draws nothing.
            field = if (value < 0) 0 else value
            invalidate()
        }

    var currNodeNO: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var currNodeState: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var lineHeight: Int = SizeUtils.dp2px(4f)
        set(value) {
            field = value
            invalidate()
        }

    var nodeRadius: Int = SizeUtils.dp2px(8f)
        set(value) {
            field = value
            invalidate()
        }

    private var progressSuccDrawable: Drawable? = null
    private var progressingDrawable: Drawable? = null
    private var unprogressingDrawable: Drawable? = null
    private var processingLineColor = Color.parseColor("#FFB8B8")
    private var unCheckColor = Color.parseColor("#F0F0F0")

    /**
     * One paint serves both the bars and the fallback circles, and its colour is set before every
     * draw call.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setProgresSuccDrawable(drawable: Drawable?) {
        progressSuccDrawable = drawable
        invalidate()
    }

    fun setProgressingDrawable(drawable: Drawable?) {
        progressingDrawable = drawable
        invalidate()
    }

    fun setUnprogressingDrawable(drawable: Drawable?) {
        unprogressingDrawable = drawable
        invalidate()
    }

    fun setProcessingLineColor(color: Int) {
        processingLineColor = color
        invalidate()
    }

    fun setUnCheckColor(color: Int) {
        unCheckColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (nodesNum <= 0) return
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // The radius never exceeds half the content height or width, using integer halves: content
        // 15 px tall allows at most 7.
        val radius = minOf(nodeRadius, contentHeight / 2, contentWidth / 2).toFloat()
        val centerY = paddingTop + contentHeight / 2f
        // Node centres: one node sits in the middle, more are spread from edge to edge.
        val xs = FloatArray(nodesNum) { index ->
            if (nodesNum == 1) {
                paddingLeft + contentWidth / 2f
            } else {
                // With width 300, no padding, radius 8 and 4 nodes, the step is (300 - 16) / 3 ≈
                // 94.67, giving centres 8, 102.67, 197.33 and 292, so the end nodes touch the
                // content edges.
                paddingLeft + radius + index * (contentWidth - 2 * radius) / (nodesNum - 1)
            }
        }
        val halfLine = lineHeight / 2f
        for (index in 0 until nodesNum - 1) {
            // Bar index joins node index and node index + 1. With currNodeNO 2, bars 0 and 1 take
            // the progress colour and the rest take the unchecked one.
            paint.color = if (index < currNodeNO) processingLineColor else unCheckColor
            canvas.drawRect(xs[index], centerY - halfLine, xs[index + 1], centerY + halfLine, paint)
        }
        for (index in 0 until nodesNum) {
            val drawable = when {
                index < currNodeNO -> progressingDrawable
                index == currNodeNO && currNodeState == 1 -> progressSuccDrawable
                else -> unprogressingDrawable
            }
            if (drawable == null) {
                // The fallback circle tests with <=, so the current node gets the progress colour
                // whatever currNodeState is.
                paint.color = if (index <= currNodeNO) processingLineColor else unCheckColor
                canvas.drawCircle(xs[index], centerY, radius, paint)
            } else {
                // The bounds are truncated to whole pixels and form a square of side 2 × radius
                // around the node centre.
                drawable.setBounds(
                    (xs[index] - radius).toInt(), (centerY - radius).toInt(),
                    (xs[index] + radius).toInt(), (centerY + radius).toInt()
                )
                drawable.draw(canvas)
            }
        }
    }
}
