/*
 * Draws a horizontal progress bar: a full-width background rectangle and, over it, a rectangle
 * whose width is the fraction progress/max of the view. `max` and `progress` keep `progress <=
 * max` and redraw on change. The background colour is picked from the dark/light skin state
 * whenever the QMUI skin manager calls `handle`; until then it is 0, so nothing is drawn behind
 * the bar.
 */
package com.valneno.module.consult.recommend.answer.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.collection.SimpleArrayMap
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager

class JDConsultRmdProgressView(context: Context, attributeSet: AttributeSet?): View(context, attributeSet), IQMUISkinHandlerView {

    private val mPaint = Paint()
    private var bgColor: Int = 0
    private var progressColor: Int = 0xFF83A0CB.toInt()

    var max: Int = 0
        set(value){
            field = value
            // Shrinking `max` below the current progress goes through the `progress` setter, which
            // clamps and invalidates itself. For example, progress 8 with max set to 5 becomes 5;
            // otherwise only a redraw is needed.
            if(progress > value) progress = value else  invalidate()
        }

    var progress: Int = 0
        set(value) {
            // Only the upper bound is enforced: with max 10, setting 12 stores 10.
            field = if(value > max){
                max
            }else {
                value
            }
            invalidate()
        }

    override fun handle(
        manager: QMUISkinManager,
        skinIndex: Int,
        theme: Resources.Theme,
        attrs: SimpleArrayMap<String, Int>?
    ) {
        // The background colour is read again on every skin change, so a dark/light switch takes
        // effect on the next draw.
        initColor()
        invalidate()
    }

    private fun initColor(){
        bgColor = if (QSSkinManager.isDarkSkin(context)){
            // Both choices are white or black with alpha 0x06, so the track is a faint tint that
            // matches the skin.
            0x06FFFFFF
        }else {
            0x06000000
        }
    }

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        mPaint.color = bgColor
        val width = this.measuredWidth.toFloat()
        val height = this.measuredHeight.toFloat()
        canvas?.drawRect(
            0f,
            0f,
            width,
            height,
            mPaint
        )
        mPaint.color = progressColor
        // Fill width scales linearly. For example, width 300px, progress 3 and max 10 give 300 * 3
        // / 10 = 90px, drawn over the background from the left edge.
        canvas?.drawRect(
            0f,
            0f,
            width * progress / max,
            height,
            mPaint
        )
    }
}
