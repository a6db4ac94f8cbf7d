/*
 * Draws a playback progress bar: a rounded track, a filled part sized by process/max, and a pill
 * label at the end of the fill showing "position/total" text. Playback code pushes position and
 * total through updateProcess. A user drags the pill sideways: each pixel moved becomes a time
 * change, and on release the seek listener gets the new position. Sizes are worked out in
 * onMeasure, and onDraw stores the pill bounds in btnRect, which ACTION_DOWN then hit-tests. So
 * measuring and drawing must happen before touches can start a drag.
 */
package com.valneno.smileback.home.detail.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.valneno.smileback.R
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 功能描述：播放视图进度条
 */
class JDAudioSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Track thickness. It is centred vertically in onDraw.
     */
    private val processHeight by lazy { QMUIDisplayHelper.dp2px(context, 4).toFloat() }
    /**
     * Corner radius for the track and the fill. The fill also adds it to its right end.
     */
    private val bgRadius by lazy { QMUIDisplayHelper.dp2px(context, 2).toFloat() }

    private var mWidth = 0f //控件的宽度
    private var mHeight = 0f //控件的高度
    private var textBgWidth = 0f //文本显示的框框
    private var processWidth = 0f //进度条的总宽度

    /**
     * Rewritten on every onDraw so it follows the fill end. onTouchEvent reads it to decide
     * whether a press starts a drag.
     */
    private val btnRect = RectF() //文本显示框框的矩阵大小

    private val textRect = Rect() //围绕文本矩阵

    private val mPaint: Paint by lazy {
        Paint().apply { isAntiAlias = true }
    }

    /**
     * Last touch position. It moves forward after each applied move, so each ACTION_MOVE only
     * measures the change since the previous one.
     */
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false
    /**
     * Only checked on ACTION_DOWN. Turning it off does not stop a drag that has already started.
     */
    private var canDrag = true

    /**
     * Called only on ACTION_UP that ends a drag, not on each move and not from updateProcess.
     */
    private var onSeekListener: ((progress: Long) -> Unit)? = null

    /**
     * Position and total, in the same unit as the values passed to updateProcess.
     */
    private var process = 0L
    private var max = 0L
    private var text = "00:00/00:00"

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
        // Pill width is 84/24 of the view height: a 24px height gives an 84px pill. The track
        // length leaves room for it, so at process == max the pill's right edge lands exactly at
        // mWidth.
        textBgWidth = mHeight * 84 / 24
        processWidth = mWidth - textBgWidth
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                // A drag starts only when the press lands inside the pill drawn last frame.
                if (canDrag &&
                    downX >= btnRect.left &&
                    downX <= btnRect.right &&
                    downY >= btnRect.top &&
                    downY <= btnRect.bottom
                ) {
                    isDragging = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val accelerateX = event.x - downX
                    // Turns the pixel change into a time change. Example: max 60000, processWidth
                    // 300, a 5px move gives 5*60000/300 = 1000.
                    val changeTime = accelerateX * max / processWidth
                    if (changeTime != 0f) {
                        process += changeTime.toInt()
                        // Clamp so dragging past either end holds at 0 or max.
                        if (process < 0) process = 0
                        if (process > max) process = max
                        setProcessShowStr()

                        // Move the anchor to here so the next move is measured from this point.
                        downX = event.x
                        downY = event.y
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    onSeekListener?.invoke(process)
                }
                isDragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
            }
        }
        // Consuming every event during a drag keeps the rest of the gesture coming to this view.
        if (isDragging) return true
        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (isDragging) {
            // isDragging is only set inside onTouchEvent, which runs after this. So the parent is
            // told not to intercept from the first event after the drag starts.
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        //绘制进度条
        val l = (mHeight - processHeight) / 2
        val r = l + processHeight

        mPaint.color = ContextCompat.getColor(context, R.color.qmui_config_color_25_white)
        canvas.drawRoundRect(0f, l, mWidth, r, bgRadius, bgRadius, mPaint)

        //绘制已完成部分进度条
        mPaint.color = ContextCompat.getColor(context, R.color.white)
        // Pixel end of the fill. It falls back to 0 when max is not positive, so there is no
        // division by zero.
        val pl = if (max > 0) processWidth * process / max else 0f
        // Adding bgRadius keeps a small rounded cap visible even at zero progress.
        canvas.drawRoundRect(0f, l, pl + bgRadius, r, bgRadius, bgRadius, mPaint)

        //绘制文本
        btnRect.set(pl, 0f, pl + textBgWidth, mHeight)
        canvas.drawRoundRect(btnRect, mHeight / 2, mHeight / 2, mPaint)

        mPaint.color = ContextCompat.getColor(context, R.color.jd_home_black)
        mPaint.textSize = QMUIDisplayHelper.sp2px(context, 12).toFloat()

        mPaint.getTextBounds(text, 0, text.length, textRect)

        // Centres the text horizontally in the pill. The y value puts the baseline so the text
        // bounds sit vertically centred.
        val x = pl + textBgWidth / 2 - textRect.width() / 2
        val y = (mHeight + textRect.height()) / 2
        canvas.drawText(text, x, y, mPaint)
    }

    fun setOnSeekListener(listener: (progress: Long) -> Unit) {
        this.onSeekListener = listener
    }

    fun updateProcess(process: Long, duration: Long) {
        // Updates are dropped during a drag, so playback ticks cannot overwrite the position the
        // user is dragging to.
        if (!isDragging) {
            this.max = duration
            this.process = process

            setProcessShowStr()
            invalidate()
        }
    }

    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    fun isDragging(): Boolean {
        return isDragging
    }

    /**
     * 设置进度文字内容
     */
    private fun setProcessShowStr() {
        // Rebuilt after every process or max change. onDraw measures and draws this string.
        text = "${DateUtils.millToMS(process)}/${DateUtils.millToMS(max)}"
    }
}
