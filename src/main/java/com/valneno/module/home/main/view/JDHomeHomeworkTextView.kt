/*
 * Draws a tinted bar under every text line, like ruled paper, and pads short text to at least 8
 * lines. onDraw draws the text first. If there are fewer than 8 lines it appends newlines and
 * returns, letting the new text trigger another draw; otherwise it rules each line of the layout.
 * The setters change the bar's color, thickness and gap below the baseline, and then request a
 * redraw.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 自定义TextView，支持每行下方加色块，确保至少8行（无内容的行） - Kotlin版本
 */
class JDHomeHomeworkTextView(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {

    /**
     * The hex literal is a Long, so toInt keeps the 32-bit ARGB value; alpha 0x80 makes the bar
     * half transparent.
     */
    private var underlineColor: Int = 0x80D9CCA8.toInt()
    private var underlineHeight: Float = dp2px(1f)
    private var underlineMargin: Float = dp2px(3f)
    /**
     * Color and stroke width are copied from the fields in initUnderlinePaint, so the setters must
     * update both.
     */
    private val underlinePaint: Paint = Paint()

    init {
        // Has an empty body, so the defaults above stay in effect.
        initCustomAttrs(attrs)
        initUnderlinePaint()
    }


    private fun initUnderlinePaint() {
        underlinePaint.color = underlineColor
        underlinePaint.strokeWidth = underlineHeight
        underlinePaint.style = Paint.Style.FILL
        underlinePaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // There is no layout before the first measure, so no bars are drawn yet.
        val textLayout = layout ?: return
        val actualLines = textLayout.lineCount
        // 确保至少8行
        if (actualLines < 8) {
            // 如果实际内容不足8行，手动添加空行
            val currentText = text ?: ""
            val missingLines = 8 - actualLines
            val emptyLines = "\n".repeat(missingLines)
            // Five lines get three newlines. setText asks for a new layout and draw, and the next
            // pass sees 8 lines and rules them; returning skips ruling in this frame.
            setText(currentText.toString() + emptyLines)
            return
        }
        // 遍历每行绘制下划线
        for (i in 0 until actualLines) {
            drawSingleLineUnderline(canvas, textLayout, i)
        }
    }

    private fun drawSingleLineUnderline(canvas: Canvas, layout: Layout, lineIndex: Int) {
        // The bar spans the full measured width and ignores horizontal padding.
        val lineRight = measuredWidth.toFloat()
        val lineBaseline = layout.getLineBaseline(lineIndex)
        // Baselines are relative to the layout, so paddingTop moves them into view coordinates;
        // the bar starts underlineMargin below the baseline.
        val underlineY = lineBaseline + paddingTop + underlineMargin
        canvas.drawRect(
            0f,
            underlineY, lineRight, underlineY + underlineHeight, underlinePaint
        )
    }
    fun setEachLineUnderlineColor(color: Int) {
        this.underlineColor = color
        underlinePaint.color = color
        invalidate()
    }

    fun setEachLineUnderlineHeight(dpValue: Float) {
        this.underlineHeight = dp2px(dpValue)
        underlinePaint.strokeWidth = this.underlineHeight
        invalidate()
    }

    fun setEachLineUnderlineMargin(dpValue: Float) {
        this.underlineMargin = dp2px(dpValue)
        // The margin is read only while drawing, so the paint needs no change.
        invalidate()
    }


    private fun dp2px(dp: Float): Float {
        // Adds 0.5 but keeps a Float, so at density 3 one dp gives 3.5px.
        return (dp * context.resources.displayMetrics.density + 0.5f)
    }

    private fun initCustomAttrs(attrs: AttributeSet?) {
    }
}
