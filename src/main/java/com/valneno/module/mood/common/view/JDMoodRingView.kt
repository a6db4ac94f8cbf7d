/*
 * Draws a ring split into equal colored arcs, one per color. The constructor takes the stroke
 * width from the view's styled attribute and defaults it to 2dp. onMeasure sizes the view as a
 * square and builds the oval the arcs follow. onDraw then paints the arcs, starting at the top.
 * changeRingColor swaps the colors and triggers a redraw. Nothing is drawn until colors are set
 * and measuring has created the oval.
 */
package com.valneno.module.mood.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px

class JDMoodRingView : View {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var oval: RectF? = null
    private var colors: IntArray? = null
    private var stokeWidth: Float = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        stokeWidth = 2.dp2px().toFloat()

        val array = context.obtainStyledAttributes(attrs, R.styleable.JDMoodRingView)
        // Index 0 of the styleable array is read, and the 2dp default stays when the attribute is
        // absent.
        stokeWidth = array.getDimension(0, stokeWidth)
        array.recycle()
        paint.strokeWidth = stokeWidth

        if (isInEditMode) {
            changeRingColor(
                    intArrayOf(Color.RED,Color.GREEN,Color.BLUE)
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val w: Int
        val h: Int

        // Only an exact width is used as given; any other mode falls back to 10dp.
        w = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                MeasureSpec.getSize(widthMeasureSpec)
            }
            else -> {
                10.dp2px()
            }
        }

        // The height spec is ignored, so the view is always square and the arcs stay circular.
        h = w

        setMeasuredDimension(w, h)

        if (null === oval) {
            oval = RectF()
        }
        // Inset by half the stroke so the ring isn't clipped at the edges
        val exW = stokeWidth / 2
        oval?.set(exW, exW, measuredWidth - exW, measuredHeight - exW)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (colors == null) {
            return
        }
        if (oval == null) {
            return
        }

        if (colors!!.isEmpty()) {
            return
        }

        // One equal arc per color, clockwise from the top
        val section = 360f / colors!!.size
        var startPoint = -90f
        for (color in colors!!) {
            paint.color = color
            canvas.drawArc(oval!!, startPoint, section, false, paint)
            startPoint += section
        }
    }

    /**
     * A null or empty array leaves the ring blank on the next draw.
     */
    fun changeRingColor(colors: IntArray?) {
        this.colors = colors
        invalidate()
    }

}
