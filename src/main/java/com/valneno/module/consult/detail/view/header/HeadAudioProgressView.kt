/*
 * Draws a fixed-size circular progress ring: a translucent white track circle with an opaque white
 * arc on top whose sweep is progress out of max, recomputed on each draw after setProgress posts a
 * redraw.
 */
package com.valneno.module.consult.detail.view.header

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.open.qskit.extension.dp2px

class HeadAudioProgressView(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    private var progress: Long = 0
    private var max: Long = 0
    private val radius = 23.dp2px().toFloat()
    /**
     * A 3dp stroke centered at 21.5dp spans 20 to 23dp, so it fits inside the 46dp view.
     */
    private val strokeRadius = 21.5f.dp2px().toFloat()
    private val mPaint = Paint()
    private val bgColor = Color.parseColor("#4dFFFFFF")
    private val progressColor = Color.parseColor("#FFFFFF")

    init {
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 3.dp2px().toFloat()
    }

    fun setProgress(progress: Long, max: Long) {
        this.progress = progress
        this.max = max
        postInvalidate()
    }

    /**
     * Parent specs are ignored, and the view is always exactly 46dp square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(46.dp2px(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(46.dp2px(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (null == canvas) {
            return
        }
        mPaint.color = bgColor
        canvas.drawCircle(radius, radius, strokeRadius, mPaint)
        // Only the track shows when either value is not positive, which also rules out dividing by
        // zero.
        if (progress > 0 && max > 0) {
            mPaint.color = progressColor
            // A 1.5dp inset gives the oval a 21.5dp radius, matching the track.
            val left = 1.5f.dp2px().toFloat()
            val top = left
            val right = radius * 2 - left
            val bottom = radius * 2 - top
            // The arc starts at the top and runs clockwise, so progress 30 of max 120 sweeps 90°.
            canvas.drawArc(
                left,
                top,
                right,
                bottom,
                -90f,
                progress * 360f / max,
                false,
                mPaint
            )
        }
    }
}
