/*
 * Overlay that repeatedly draws a text watermark at a random spot on the view. A Handler cycles
 * the status: it waits 15 s, shows the text for 3 s, hides it for another 15 s, and repeats until
 * stop. Each transition posts an invalidate so that onDraw paints or clears the text. Attaching to
 * a window starts the cycle and detaching stops it, and the cycle starts only when text is set.
 */
package com.valneno.module.media.view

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
import kotlin.math.max
import kotlin.random.Random

class JDVideoWatermarkView constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    companion object {
        private const val WHAT_SHOW = 1
        private const val WHAT_HIDE = 2

        private const val STATUS_STOP = 0
        private const val STATUS_START = 1
        private const val STATUS_SHOW = 2

        private const val DELAYED_TO_SHOW = 15 * 1000L
        private const val DELAYED_TO_HIDE = 3 * 1000L
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 204 // 80%
        textSize = SizeUtils.sp2px(12f).toFloat()
        setShadowLayer(12f, 0F, 12F, Color.parseColor("#CC000000"))
    }

    private var text: String? = null

    private val uiHandler = WatermarkHandler(this)

    /**
     * STATUS_STOP means no messages are pending, STATUS_START means waiting to show, and
     * STATUS_SHOW means the text is drawn until WHAT_HIDE.
     */
    private var status: Int = STATUS_STOP

    /**
     * Cached text bounds; setMarkText clears them so that new text is measured again.
     */
    private var textRect: Rect? = null

    private var drawWidth: Int = 0
    private var drawHeight: Int = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawWidth = w / 2
        drawHeight = h / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (measuredWidth <= 0) {
            return
        }
        if (status == STATUS_SHOW) {
            val text = text ?: return
            val textRect = textRect ?: Rect().also {
                paint.getTextBounds(text, 0, text.length, it)
            }

            val textWidth = textRect.right - textRect.left
            val testHeight = textRect.bottom - textRect.top

            // X ranges over positions where the whole text width fits; the max(..., 1) keeps the
            // bound valid when the text is wider than the view.
            var randomX = Random.nextInt(0, max(measuredWidth - textWidth + 1, 1))
            val randomY: Int
            // When the text would overlap the middle half horizontally, Y is limited to the top or
            // bottom quarter to keep the centre clear. For example, height 400 and text height 20
            // give tmpRandomY 160: draws of 0..79 stay at the top, and 80..160 shift to 300..380.
            if (randomX >= measuredWidth / 4 - textWidth && randomX < measuredWidth / 4 * 3) {
                val tmpRandomY = max(measuredHeight / 2 - testHeight * 2, 0)
                randomY = Random.nextInt(0, tmpRandomY + 1).let {
                    if (it >= tmpRandomY / 2) {
                        it - tmpRandomY / 2 + measuredHeight / 4 * 3
                    } else {
                        it
                    }
                }
            } else {
                randomY = Random.nextInt(0, max(measuredHeight - testHeight + 1, 1))
            }
            // textRect.top is negative above the baseline, so subtracting it makes randomY the top
            // edge of the text rather than its baseline.
            canvas.drawText(
                text,
                randomX.toFloat(),
                randomY - textRect.top.toFloat(),
                paint
            )
        }
    }

    fun setMarkText(text: String?) {
        this.text = text
        textRect = null
    }

    fun start() {
        // Clearing first drops any pending cycle, so repeated calls never run two cycles at once.
        stop()
        if (!text.isNullOrEmpty()) {
            status = STATUS_START
            uiHandler.sendEmptyMessageDelayed(WHAT_SHOW, DELAYED_TO_SHOW)
        }
    }

    fun stop() {
        status = STATUS_STOP
        uiHandler.removeCallbacksAndMessages(null)
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (status == STATUS_STOP) {
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /**
     * Holds the view weakly so that queued messages do not keep a detached view alive; the Handler
     * binds to the looper of the thread that creates the view.
     */
    private class WatermarkHandler(view: JDVideoWatermarkView) : Handler() {
        private val weak = WeakReference(view)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val watermarkView = weak.get() ?: return
            when (msg.what) {
                WHAT_SHOW -> {
                    watermarkView.status = STATUS_SHOW
                    sendEmptyMessageDelayed(WHAT_HIDE, DELAYED_TO_HIDE)
                }

                WHAT_HIDE -> {
                    watermarkView.status = STATUS_START
                    sendEmptyMessageDelayed(WHAT_SHOW, DELAYED_TO_SHOW)
                }
            }
            watermarkView.postInvalidate()
        }
    }
}
