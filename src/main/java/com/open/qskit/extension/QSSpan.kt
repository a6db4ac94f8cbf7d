@file:JvmName("QSSpanKt")

package com.open.qskit.extension

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ReplacementSpan

/**
 * Sets what over the whole text.
 */
fun Spannable.setSpan(what: Any) {
    setSpan(what, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * text drawn as a tag: in textColor and textSize (px) on a rounded backgroundColor box, with
 * startPadding and endPadding (px) inside the box; empty for no text.
 *
 * @param radius corner radius in dp
 */
fun backgroundColorString(
    text: String?,
    backgroundColor: Long,
    textColor: Long,
    textSize: Int,
    radius: Int,
    startPadding: Int = 0,
    endPadding: Int = startPadding
): CharSequence {
    if (text.isNullOrEmpty()) return ""
    val result = SpannableString(text)
    result.setSpan(
        TagSpan(backgroundColor.toInt(), textColor.toInt(), textSize.toFloat(), radius.dp2px().toFloat(), startPadding, endPadding)
    )
    return result
}

private class TagSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val textSize: Float,
    private val radius: Float,
    private val startPadding: Int,
    private val endPadding: Int
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val tagPaint = Paint(paint).also { it.textSize = textSize }
        return (tagPaint.measureText(text ?: "", start, end) + startPadding + endPadding).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val tagPaint = Paint(paint).also { it.textSize = textSize }
        val width = tagPaint.measureText(text ?: "", start, end) + startPadding + endPadding
        val metrics = tagPaint.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        // The box is centred on the line's text and is as high as the tag's own text.
        val centerY = (top + bottom) / 2f
        val rect = RectF(x, centerY - textHeight / 2, x + width, centerY + textHeight / 2)
        tagPaint.color = backgroundColor
        canvas.drawRoundRect(rect, radius, radius, tagPaint)
        tagPaint.color = textColor
        val baseline = centerY - (metrics.ascent + metrics.descent) / 2
        canvas.drawText(text ?: "", start, end, x + startPadding, baseline, tagPaint)
    }
}
