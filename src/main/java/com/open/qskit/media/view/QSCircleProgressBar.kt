/*
 * Draws a circular progress indicator: a faint full ring as the track and, on top, an arc whose
 * sweep follows progress. The arc's paint takes a solid colour or a sweep gradient from
 * rindColorArray. The gradient is built lazily in onDraw and dropped whenever the colours or the
 * size change, so it always matches the current centre.
 */
package com.open.qskit.media.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.open.qskit.extension.dp2px

/**
 * A ring that fills clockwise from the top with progress (0..100), in a sweep of rindColorArray.
 */
class QSCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val strokeWidth = 2.dp2px().toFloat()
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@QSCircleProgressBar.strokeWidth
        color = 0x33FFFFFF
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@QSCircleProgressBar.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val rect = RectF()

    var rindColorArray: IntArray? = null
        set(value) {
            field = value
            progressPaint.shader = null
            invalidate()
        }

    var progress = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting the rect by half the stroke keeps the whole stroke inside the padded area
        // instead of clipping it at the edges.
        val half = strokeWidth / 2
        rect.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(rect, 0f, 360f, false, trackPaint)
        val colors = rindColorArray
        // Two or more colours make a gradient around the centre; a single colour paints the arc
        // flat.
        if (colors != null && colors.size >= 2 && progressPaint.shader == null) {
            progressPaint.shader = SweepGradient(rect.centerX(), rect.centerY(), colors, null)
        } else if (colors != null && colors.size == 1) {
            progressPaint.color = colors[0]
        }
        canvas.save()
        // The sweep starts at 3 o'clock; turned a quarter back, the ring starts at the top.
        canvas.rotate(-90f, rect.centerX(), rect.centerY())
        // Progress is clamped to 0..100, so the sweep runs 0..360 degrees; e.g. progress 25 gives
        // 360*25/100 = 90 degrees, a quarter ring.
        canvas.drawArc(rect, 0f, 360f * progress / 100, false, progressPaint)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient depends on the centre.
        progressPaint.shader = null
    }
}
