/*
 * Draws a text watermark over video at a random position and makes it blink. After start it stays
 * hidden for 15 s, shows for 3 s, then repeats. WatermarkHandler holds the view weakly, flips
 * status between START and SHOW and requests a redraw, while onDraw paints only in SHOW. Attaching
 * to a window starts the cycle if it is stopped, and detaching stops it. Without non-empty text
 * from setMarkText, start leaves the view stopped.
 */
package com.valneno.smileback.main.media.video.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import java.lang.ref.WeakReference
import kotlin.random.Random

class JDVideoWatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        // 与定时器相关
        private const val WHAT_SHOW = 1
        private const val DELAYED_TO_SHOW = 15000L
        private const val WHAT_HIDE = 2
        private const val DELAYED_TO_HIDE = 3000L
        // 状态相关
        private const val STATUS_STOP = 0   // 停止状态
        private const val STATUS_START = 1  // 隐藏状态
        private const val STATUS_SHOW = 2   // 显示状态
    }

    // 水印变量：文本、行为定时器、状态、宽度、高度
    private var text: String? = null
    private val uiHandler = WatermarkHandler(this)  // 弱引用
    private var status = STATUS_STOP
    private var drawWidth = 0
    private var drawHeight = 0

    // 绘制相关：文本大小、画笔
    private var textRect: Rect? = null
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = Color.WHITE
        paint.alpha = 204
        paint.textSize = (SizeUtils.sp2px(12f)).toFloat()
        paint.setShadowLayer(12f, 0f, 12f, Color.parseColor("#CC000000"))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawWidth = w / 2
        drawHeight = h / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when {
            status != STATUS_SHOW -> return
            text == null -> return
            else -> {
                // 计算宽度、高度
                var textRect = textRect
                if (textRect == null) {
                    textRect = Rect()
                    // The bounds are measured relative to the baseline, so top is negative for
                    // glyphs that rise above it.
                    paint.getTextBounds(text, 0, text!!.length, textRect)
                }
                val width = textRect.right - textRect.left
                val height = textRect.bottom - textRect.top
                // 计算随机点
                val randomX = Random.nextInt(0, ((measuredWidth - width) + 1).coerceAtLeast(1))
                var randomY: Int
                // This keeps text in the middle columns out of the central vertical band. For
                // example, with measuredWidth 1000 and width 100 the middle band is 150..749. With
                // measuredHeight 800 and height 20, h is 360 and half is 180. A randomY of 0..179
                // stays at the top, and 180..360 maps to 600..780.
                if (randomX >= ((measuredWidth / 4) - width) && randomX < ((measuredWidth / 4 * 3))) {
                    val h = (measuredHeight / 2) - (height * 2)
                    randomY = Random.nextInt(0, (h + 1).coerceAtLeast(1))
                    val half = h / 2
                    if (randomY >= half) {
                        randomY = randomY - half + (measuredHeight / 4 * 3)
                    }
                } else {
                    randomY = Random.nextInt(0, ((measuredHeight - height) + 1).coerceAtLeast(1))
                }
                // 绘制水印
                canvas.drawText(text!!, randomX.toFloat(), (randomY - textRect.top).toFloat(), paint)
            }
        }
    }

    fun setMarkText(text: String?) {
        this.text = text
        // Clearing the bounds makes the next draw measure the new text; any running timer is left
        // as it is.
        textRect = null
    }

    /** 开始：状态为隐藏，并延迟显示 */
    fun start() {
        // Clearing earlier messages first keeps repeated calls from stacking several timers.
        stop()
        text?.let {
            // Empty text returns here and leaves status at STOP.
            if (it.isNullOrEmpty()) return
            status = STATUS_START
            uiHandler.sendEmptyMessageDelayed(WHAT_SHOW, DELAYED_TO_SHOW)
        }
    }

    /** 停止：状态为停止，并清除所有方法，通知绘制 */
    fun stop() {
        status = STATUS_STOP
        // A null token removes every pending message of this handler.
        uiHandler.removeCallbacksAndMessages(null)
        postInvalidate()
    }

    /** 监听生命周期 */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a stopped view restarts; because detaching always stops, each reattach begins a
        // fresh 15 s wait.
        if (status == STATUS_STOP) start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /** 定时器静态，使用弱引用来处理 */
    private class WatermarkHandler(view: JDVideoWatermarkView) : Handler() {
        private val weak = WeakReference(view)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Once the view is collected, the message is dropped and no further one is posted, so
            // the cycle ends.
            val view = weak.get() ?: return
            when (msg.what) {
                WHAT_SHOW -> {
                    view.status = STATUS_SHOW
                    this.sendEmptyMessageDelayed(WHAT_HIDE, DELAYED_TO_HIDE)
                }
                WHAT_HIDE -> {
                    view.status = STATUS_START
                    this.sendEmptyMessageDelayed(WHAT_SHOW, DELAYED_TO_SHOW)
                }
            }
            // Each redraw chooses a new random position, so the watermark moves every time it
            // appears.
            view.postInvalidate()
        }
    }

}
