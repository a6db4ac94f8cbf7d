/*
 * Draws a colored arc along the bottom of a large circle, with a draggable ball that picks one
 * color segment. onMeasure derives the circle's offset, the arc's angles and the view height from
 * the width, radius, ball radius and stroke width, and places the ball. onDraw paints the segments
 * and the ball, then turns the ball position into a segment index and reports changes through
 * selectedListener. Touch events slide the ball along the circle and, on release, snap it to the
 * middle of the selected segment. An index passed to selectIndex only moves the ball once
 * onMeasure has placed it.
 */
package com.valneno.module.mood.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class JDMoodRingSeekView : View {

    /** 半径 */
    private var radius = dp2px(525).toFloat()
    private var stokeWidth = dp2px(2).toFloat()
    private var ballRadius = dp2px(19).toFloat()
    private lateinit var paint: Paint

    private var oval: RectF? = null
    /** 半圆起始角 */
    private var startAngle = 0f
    /** 半圆结束角 */
    private var endAngle = 0f
    /** 半圆和直径中间部分偏移 */
    private var offsetY = 0f
    /**
     * A value of -1 in either coordinate means the ball has not been placed yet; onMeasure and
     * selectIndex check for it.
     */
    private var ballX = -1f
    private var ballY = -1f
    private var colors: IntArray? = null
    private var ballColor = Color.BLACK
    private var halfWidth = 0f
    private var dragged = false
    private var ballTouchDownOffsetX = 0f
    /**
     * Holds the index requested through selectIndex until onDraw reports an index change; while it
     * is not -1, that change is reported without haptic feedback.
     */
    private var initIndex = -1
    var selectIndex = -1
        private set
    var selectedListener: ((Int) -> Unit)? = null
    var touchDownListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JDMoodRingSeekView)
        // Attributes are read by their position in the styleable array: 2 is the radius, 3 the
        // stroke width, 1 the ball radius and 0 the ball color.
        radius = typedArray.getDimension(2, radius)
        stokeWidth = typedArray.getDimension(3, stokeWidth)
        ballRadius = typedArray.getDimension(1, ballRadius)
        ballColor = typedArray.getColor(0, ballColor)
        typedArray.recycle()
        paint.strokeWidth = stokeWidth
        // Gives the editor preview three sample segments to draw.
        if (isInEditMode) {
            changeRingColor(intArrayOf(Color.RED, Color.GREEN, Color.BLUE))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        halfWidth = width / 2f
        // The circle's center is at (halfWidth, offsetY), and the arc meets both side edges at y =
        // ballRadius + stokeWidth / 2; e.g. radius 500 and halfWidth 300 give sqrt(250000 - 90000)
        // = 400, so offsetY is -400 plus that margin.
        offsetY = -sqrt(radius.pow(2) - halfWidth.pow(2)) + (ballRadius + stokeWidth / 2)
        // The height ends ballRadius plus one stroke width below the arc's lowest point at radius
        // + offsetY, which leaves room for the ball.
        setMeasuredDimension(width, (ballRadius + stokeWidth + radius + offsetY).toInt())
        val oval = this.oval  ?: kotlin.run {
            val oval = RectF()
            this.oval = oval
            oval
        }
        oval.set(
            halfWidth - radius,
            -radius + offsetY,
            halfWidth + radius,
            radius + offsetY
        )
        // Canvas angles run clockwise from the positive x axis, so startAngle is the right edge
        // and endAngle the left edge, symmetric about 90 (the bottom); with the numbers above,
        // acos(0.6) ≈ 53.13 and endAngle ≈ 126.87.
        startAngle = Math.toDegrees(acos(halfWidth.toDouble() / radius)).toFloat()
        endAngle = 180 - startAngle
        // Only the first measure places the ball; later measures keep a dragged or selected
        // position.
        if (ballX == -1f || ballY == -1f) {
            changeBallPosition()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val oval = this.oval
        val colors = this.colors
        if (oval == null || colors == null) {
            return
        }
        val size = colors.size
        if (size != 0) {
            var startAngle = this.startAngle
            val sweepAngle = (endAngle - startAngle) / colors.size
            paint.style = Paint.Style.STROKE
            // Segments are drawn from the right end with the last color first, so color 0 sits at
            // the left end.
            for (i in colors.size - 1 downTo 0) {
                paint.color = colors[i]
                canvas.drawArc(oval, startAngle, sweepAngle, false, paint)
                startAngle += sweepAngle
            }
        }

        paint.style = Paint.Style.FILL
        paint.color = ballColor;
        canvas.drawCircle(ballX, ballY, ballRadius, paint);

        // asin gives the ball's angle from the vertical, and 90 minus that is its canvas angle.
        // Its distance from endAngle, divided by the segment sweep, is the index counted from the
        // left; e.g. endAngle 120, sweep 20 and the ball at the bottom (90) give 1.5, truncated to
        // 1.
        val index = if (colors.size != 0) {
            ((endAngle - (90 - Math.toDegrees(asin((ballX - halfWidth).toDouble() / radius))))
                    / ((endAngle - startAngle) / colors.size)).toInt()
        } else {
            -1
        }
        if (index != selectIndex) {
            // A change caused by selectIndex, or the first draw after changeRingColor, clears
            // initIndex silently; other changes, such as dragging across a segment border, trigger
            // a haptic tick.
            if (initIndex != -1 || selectIndex == -1) {
                initIndex = -1
            } else {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            selectIndex = index
            selectedListener?.invoke(index)
        }
    }

    fun changeRingColor(colors: IntArray) {
        // Resetting to -1 makes the next draw report the index for the new colors without haptic
        // feedback.
        selectIndex = -1
        this.colors = colors
        invalidate()
    }

    fun changeBallColor(@ColorInt color: Int) {
        ballColor = color
        invalidate()
    }

    fun selectIndex(index: Int) {
        this.initIndex = index
        // Before the first measure the ball is unplaced, so onMeasure applies initIndex later.
        if (ballX != -1f && ballY != -1f) {
            changeBallPosition()
            invalidate()
        }
    }

    private fun changeBallPosition() {
        // With no requested index, the ball rests at the arc's lowest point.
        if (this.initIndex == -1) {
            ballX = halfWidth
            ballY = radius + offsetY
        } else {
            val colors = this.colors
            if (colors != null && colors.size != 0) {
                // This is the angle of the middle of segment initIndex, counted from the left end;
                // e.g. endAngle 120 and sweep 20 put index 0 at 110. Taking sin of 90 minus that
                // angle for x and cos for y gives the same point on the circle.
                val angle = endAngle - (this.initIndex + 0.5F) * ((endAngle - startAngle) / colors.size)
                val angleR = Math.toRadians(90 - angle.toDouble()).toFloat()
                ballX = halfWidth + sin(angleR) * radius
                ballY = offsetY + cos(angleR) * radius
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchX = event.x
                val touchY = event.y
                // Only a touch inside the ball's bounding square starts a drag; otherwise false is
                // returned, and the view does not receive the rest of the gesture.
                dragged = isInBall(touchX, touchY)
                if (dragged) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    // Keeps the finger's horizontal offset from the ball's center, so the ball
                    // does not jump to the finger.
                    ballTouchDownOffsetX = ballX - touchX
                    touchDownListener?.invoke()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragged) {
                    var bx = ballTouchDownOffsetX + event.x;
                    // Clamping keeps the whole ball inside the view, and y is computed from x so
                    // the center stays on the circle.
                    if (bx < ballRadius) {
                        bx = ballRadius
                    } else if (bx > measuredWidth - ballRadius) {
                        bx = measuredWidth - ballRadius
                    }
                    val angle = asin((bx - halfWidth) / radius)
                    ballX = bx
                    ballY = offsetY + cos(angle) * radius
                    invalidate()
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                dragged = false
                var size = 0
                if (selectIndex != -1) {
                    colors?.let {
                        size = it.size
                    }
                    if (size > 0) {
                        // Uses the same segment-center angle as changeBallPosition, written as 90
                        // minus it, so release snaps the ball to the middle of the segment last
                        // reported by onDraw.
                        val angle = Math.toRadians(((selectIndex + 0.5f) * ((endAngle - startAngle) / size) - (endAngle - 90)).toDouble()).toFloat()
                        ballX = halfWidth + sin(angle) * radius
                        ballY = offsetY + cos(angle) * radius
                        invalidate()
                    }
                }
            }
        }
        // This is true only while a drag is active, so ACTION_UP and ACTION_CANCEL return false.
        return dragged
    }

    /**
     * The hit test uses a square, not a circle, so touches in the corners around the ball also
     * count.
     */
    private fun isInBall(touchX: Float, touchY: Float): Boolean {
        if (touchX < ballX - ballRadius || touchX > ballX + ballRadius) {
            return false
        }
        if (touchY < ballY - ballRadius || touchY > ballY + ballRadius) {
            return false
        }
        return true
    }
}
