/*
 * Draws a horizontal slider with one tick and one centred label for each entry in configs, plus a
 * thumb drawable over the selected tick. Touches snap to the nearest tick through
 * getNewSelectedIndex. A change of tick updates selectedIndex, notifies onSelectedListener, gives
 * haptic feedback and moves the thumb through updateThumb. Tick positions and thumb positions both
 * come from the current width, so the thumb bounds are recomputed when the size changes. Label
 * colours are chosen on each draw from the skin's dark flag.
 */
package com.valneno.module.common.setting.font

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.SimpleArrayMap
import com.valneno.module.common.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager

class JDCommonFontSliderBar constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), IQMUISkinHandlerView {

    /**
     * Index 0 is the fallback selection, and each entry gets one evenly spaced tick, so three
     * entries split the track into two gaps.
     */
    private val configs = listOf(
        Config(1f, "标准"),
        Config(1.2f, "大号"),
        Config(1.4f, "超大")
    )

    /**
     * Fires on every ACTION_DOWN, even when the touch lands on the tick that is already selected.
     */
    var onTouchDownListener: (() -> Unit)? = null

    /**
     * Fires only when the touched tick differs from the current one, so dragging over a single
     * tick reports it once.
     */
    var onSelectedListener: ((Config) -> Unit)? = null

    private var selectedIndex = 0

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val lineHeight = 2.dp2px()

    private val tickHeight = 12.dp2px()

    private val lineColor = 0x4D999999

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val fontMetrics = Paint.FontMetrics()

    private val textSize = 12.sp2px()

    private val textColorLight = 0xFF808080.toInt()

    private val textColorDark = 0xFF999999.toInt()

    private val textColorSelectedLight = 0xFF19191A.toInt()

    private val textColorSelectedDark = 0xFFFAFAFA.toInt()

    private val contentHeight = 40.dp2px()

    private val thumbDrawable: Drawable =
        AppCompatResources.getDrawable(context, R.drawable.jd_common_setting_font_slider_bar)!!

    /**
     * The thumb's half height insets both ends of the track, so the thumb stays inside the padding
     * at the first and last ticks.
     */
    private val thumbRadius = thumbDrawable.intrinsicHeight / 2

    init {
        linePaint.strokeWidth = lineHeight.toFloat()
        linePaint.color = lineColor
        textPaint.textSize = textSize.toFloat()
        textPaint.getFontMetrics(fontMetrics)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored: the height is the top half of the thumb above the track line
        // plus a fixed area below it for ticks and labels.
        val height = paddingTop + thumbRadius + contentHeight + paddingBottom
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Thumb X depends on width, so a thumb placed while the width was still zero is moved
        // here.
        updateThumb()
    }

    private fun updateThumb() {
        val draWableX: Int = getThumbX(selectedIndex)
        val drawableY: Int = paddingTop
        // The thumb's top sits on the top padding, which puts its centre on the track line in
        // onDraw.
        val drawableY2: Int = paddingTop + 2 * thumbRadius
        thumbDrawable.setBounds(
            draWableX - thumbRadius,
            drawableY,
            draWableX + thumbRadius,
            drawableY2
        )
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineStartX: Float = (paddingLeft + thumbRadius).toFloat()
        val lineEndX: Float = (width - paddingRight - thumbRadius).toFloat()
        val lineY: Float = (paddingTop + thumbRadius).toFloat()

        canvas.drawLine(lineStartX, lineY, lineEndX, lineY, linePaint)

        // This spacing matches getThumbX and getNewSelectedIndex, so the thumb and the touch
        // targets line up with the drawn ticks.
        val itemGapX: Float = (lineEndX - lineStartX) / (configs.size - 1)

        val minY: Float = lineY - tickHeight / 2f
        val minM: Float = lineY + tickHeight / 2f

        // Subtracting the font's bottom metric keeps descenders above the bottom padding.
        val textY: Float = height - paddingBottom - fontMetrics.bottom
        configs.forEachIndexed { index, config ->
            val x: Float = lineStartX + index * itemGapX
            canvas.drawLine(x, minY, x, minM, linePaint)

            val textWidth: Float = textPaint.measureText(config.text)
            textPaint.color =
                if (index == selectedIndex) if (QSSkinManager.isDarkSkin(context)) textColorSelectedDark else textColorSelectedLight else if (QSSkinManager.isDarkSkin(context)) textColorDark else textColorLight
            canvas.drawText(config.text, x - textWidth / 2f, textY, textPaint)
        }

        thumbDrawable.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // All four actions are handled the same way, so dragging moves the selection live and
            // the release position also snaps; returning true keeps the gesture coming.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onTouchDownListener?.invoke()
                }
                val newSelectedIndex = getNewSelectedIndex(event.x)
                if (selectedIndex != newSelectedIndex) {
                    selectedIndex = newSelectedIndex
                    onSelectedListener?.invoke(configs[newSelectedIndex])
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    updateThumb()
                }
            }
        }
        return true
    }

    private fun getThumbX(selectedIndex: Int): Int {
        val min: Int = configs.size
        // For example, width 360, no padding and thumbRadius 15 give a gap of 330 / 2 = 165, so
        // index 2 sits at 15 + 330 = 345.
        val itemGapX: Float =
            (width - paddingLeft - paddingRight - 2 * thumbRadius).toFloat() / (min - 1)
        return (paddingLeft + thumbRadius + itemGapX * selectedIndex).toInt()
    }

    private fun getNewSelectedIndex(thumbX: Float): Int {
        val min: Int = configs.size
        // Adding half a gap before truncating rounds to the nearest tick: with gap 165, x = 110
        // gives (110 - 15 + 82.5) / 165 ≈ 1.08, which selects index 1.
        val itemGapX: Float =
            (width - paddingLeft - paddingRight - 2 * thumbRadius).toFloat() / (min - 1).toFloat()
        // Snap to the nearest tick, kept within the list bounds
        return ((thumbX - paddingLeft - thumbRadius + itemGapX / 2f) / itemGapX).toInt()
            .coerceIn(0, configs.size - 1)
    }

    fun setCurrentFontScale(fontScale: Float) {
        // The Float must equal one entry exactly, and any other value falls back to index 0. No
        // listener fires from here.
        selectedIndex = configs.indexOfFirst { it.fontScale == fontScale }
        if (selectedIndex < 0) {
            selectedIndex = 0
        }
        updateThumb()
        invalidate()
    }

    override fun handle(
        manager: QMUISkinManager,
        skinIndex: Int,
        theme: Resources.Theme,
        attrs: SimpleArrayMap<String, Int>?
    ) {
        // Label colours are re-read from the skin in onDraw, so a redraw is enough.
        invalidate()
    }

    class Config(val fontScale: Float, val text: String)
}
