/*
 * Draws one line of text centred when it fits the view width; otherwise it draws two copies,
 * `distance` pixels apart, that scroll left in a loop. `setText` measures the new text, resets
 * both offsets and calls `start`. `onDraw` paints both copies, moves them `scrollTile` pixels per
 * frame and calls `invalidate` to ask for the next frame. `isStarting` gates the movement. At the
 * start position, drawing pauses for `waitTime` ms before a posted callback resumes it.
 */
package com.valneno.smileback.user.listen.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.valneno.smileback.R
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinTextView

class JDHorizontalTextview(context: Context, attrs: AttributeSet?) : QSSkinTextView(context, attrs) {
    private var baselinex = 0f // 文字基线坐标X
    private var baseline = 0 // 文字基线坐标Y
    private var textLength = 0f // 文字长度
    private var text = "" // 文字内容
    private var drawTextX = 0f // 绘制时的起始X坐标
    private val waitTime: Long = 1000
    private var paint: TextPaint? = null // 画笔

    private var drawTextx2 = 0f // 绘制第二个文本时的X坐标

    private val scrollTile = 2// 滚动速度

    private val distance = 60.0f  // 两段文字之间的距离

    private var lightColor = 0// text_color
    private var darkColor = 0// text_color


    var isStarting: Boolean = false

    init {
        // Both colours are read by styleable index and fall back to 0 when unset; `lightColor`
        // comes from index 1 and `darkColor` from index 0.
        val array = context.obtainStyledAttributes(attrs, R.styleable.JDHorizontalTextview)
        lightColor = array.getColor(1, 0)
        darkColor = array.getColor(0, 0)
        array.recycle()
        initView()
    }

    private fun initView() {
        paint = this.getPaint()
        paint?.color = if (QSSkinManager.isAppDarkSkin()) darkColor else lightColor
        text = this.getText().toString()
        // When the text is empty, `textLength` stays 0 and `isStarting` stays false.
        if (TextUtils.isEmpty(text)) {
            return
        }
        textLength = paint?.measureText(text) ?: 0f
        isStarting = true
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        this.text = text.toString()
        textLength = getPaint().measureText(text.toString())
        drawTextX = 0f
        // Places the second copy right after the first plus the gap: with textLength 300,
        // drawTextx2 is -360, so it is drawn at x = 360.
        drawTextx2 = -textLength - distance
        start()
    }

    override fun invalidate() {
        super.invalidate();
        // The colour is picked again after every invalidate, so a skin change shows on the next
        // draw.
        paint?.color = if (QSSkinManager.isAppDarkSkin()) darkColor else lightColor
    }

    // 开始滚动
    fun start() {
        isStarting = true
        invalidate()
    }

    override fun setGravity(gravity: Int) {
        super.setGravity(gravity)
    }

    fun stop() {
        isStarting = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val paint = this.paint!!
        val fontMetricsInt = paint.getFontMetricsInt()
        // `top` is negative, so this centres the glyphs vertically: height 100, top -40, bottom 10
        // gives (100 - 10 + 40) / 2 = 65.
        baseline =
            (canvas.height - fontMetricsInt.bottom - fontMetricsInt.top) / 2
        // Text that fits is drawn centred and never calls `invalidate`, so no frame loop runs.
        if (textLength <= canvas.width) {
            baselinex = canvas.width / 2 - textLength / 2
            canvas.drawText(text, baselinex, baseline.toFloat(), paint)
        } else {
            // 绘制文字
            canvas.drawText(text, -drawTextX, baseline.toFloat(), paint)
            canvas.drawText(
                text, -drawTextx2,
                baseline.toFloat(), paint
            )
            if (!isStarting) {
                return  // 停止滚动
            }
            // An offset of exactly 0 means the first copy sits at its start. Clearing `isStarting`
            // stops later draws from moving the text or posting again. The posted callback then
            // restarts from offset 1, which skips this branch.
            if (drawTextX == 0f) {
                this.postDelayed({
                    drawTextX = 1f
                    drawTextx2 = -textLength - distance
                    isStarting = true
                    invalidate()
                }, waitTime)

                isStarting = false
                return
            }
            // 如果要改变滚动速度，改变scrollTile即可
            drawTextX += scrollTile.toFloat()
            drawTextx2 += scrollTile.toFloat()
            // 当第一段文字出去时
            if (drawTextX > textLength) {
                // Once the first copy has fully left on the left, it goes behind the second: with
                // textLength 300, drawTextX 302 and drawTextx2 -58, it becomes -418. That draws it
                // at x = 418, which is 360 after the second copy.
                drawTextX = drawTextx2 - textLength - distance
            }
            // 当第二段文字出去时
            if (drawTextx2 > textLength) {
                drawTextx2 = drawTextX - textLength - distance
            }
            // 刷新View
            invalidate()
        }
    }
}
