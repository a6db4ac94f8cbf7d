/*
 * Measures the tag in getSize and paints it in draw, sharing the width field between them, so draw
 * uses the width computed by the last getSize call. Both work on a copy of the line's paint, so
 * the tag's text size and colours leave the rest of the line unchanged.
 */
package com.valneno.module.course.detail.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text at textSize in textColor on a rounded background (corner radius in px), as a
 * tag in front of a line.
 */
class RadiusBackgroundSpan(
    private val bgColor: Int,
    private val textColor: Int,
    private val radius: Int,
    private val textSize: Int
) : ReplacementSpan() {

    private var width = 0f

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val textPaint = Paint(paint).apply { textSize = this@RadiusBackgroundSpan.textSize.toFloat() }
        // Text width plus one radius on each side, e.g. 40px of text with radius 6 gives 52.
        width = textPaint.measureText(text, start, end) + radius * 2
        return width.toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textPaint = Paint(paint).apply {
            textSize = this@RadiusBackgroundSpan.textSize.toFloat()
            color = bgColor
            isAntiAlias = true
        }
        val metrics = textPaint.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        // The background spans ascent to descent of the tag's own text size, around the line's
        // baseline y.
        val rectTop = y + metrics.ascent
        canvas.drawRoundRect(RectF(x, rectTop, x + width, rectTop + textHeight), radius.toFloat(), radius.toFloat(), textPaint)
        textPaint.color = textColor
        // Text starts one radius in from the left edge, centring it in the padded width.
        canvas.drawText(text ?: return, start, end, x + radius, y.toFloat(), textPaint)
    }
}
