/*
 * Lays out child views as items spaced evenly around a fixed-size ring of seven slots and draws
 * the ring band behind them. When more than four children are present, the user can drag to rotate
 * the ring. Touch handling turns the finger position into an angle, updates rotationAngle, and
 * calls requestLayout, so onLayout reruns updateChildPositions with the new offset. Children past
 * the seventh are hidden. The ring color follows the current skin and is redrawn whenever the skin
 * changes.
 */
package com.valneno.module.consult.center.ai.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.open.qskit.extension.dp2px
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.liveSkinChanged

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class JDConsultAiCircularMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Fixed size: onMeasure reports this diameter whatever the parent's specs say, and the ring
     * and all child positions are computed from it.
     */
    private val outerDiameter = 380f.dp2px()
    private val ringWidth = 122.dp2px().toFloat()
    /**
     * Number of equal slots the circle is divided into, each 360/7 ≈ 51.4 degrees, even when fewer
     * children exist.
     */
    private val maxSections = 7

    private val outerRadius = outerDiameter / 2f

    /**
     * The centre is in the view's own coordinates, so it equals the radius.
     */
    private val centerX = outerRadius
    private val centerY = outerRadius

    /**
     * Offset in degrees subtracted from every slot angle; it is clamped to 0 or below while there
     * are fewer than seven children.
     */
    private var rotationAngle = 0f
    private var startTouchAngle = 0f
    private var startRotationAngle = 0f
    private var isRotating = false
    /**
     * Largest allowed magnitude of negative rotation, recomputed on each ACTION_DOWN from the
     * current child count.
     */
    private var maxClockwiseRotation = 0f

    init {
        layoutParams = ViewGroup.LayoutParams(outerDiameter, outerDiameter)

        liveSkinChanged {
            invalidate()
        }
    }

    /**
     * Children are measured with their own layout params, set through addMenuItem, so
     * updateChildPositions can centre them by measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(outerDiameter, outerDiameter)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        updateChildPositions()
    }

    /**
     * The ring is drawn before the children so the items sit on top of it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        drawRingBackground(canvas)
        super.dispatchDraw(canvas)
    }

    private fun drawRingBackground(canvas: Canvas) {
        val paint = Paint().apply {
            isAntiAlias = true
            color = if (QSSkinManager.isDarkSkin(context)) {
                Color.parseColor("#12FFFFFF")
            } else {
                Color.parseColor("#B3FFFFFF")
            }
            style = Paint.Style.STROKE
            strokeWidth = ringWidth
        }
        // A stroke centred on this radius covers the band from outerRadius - ringWidth to
        // outerRadius, e.g. 68dp to 190dp from the centre with these sizes.
        val radius = outerRadius - ringWidth / 2
        canvas.drawCircle(centerX, centerY, radius, paint)
    }

    private fun updateChildPositions() {
        val childCount = childCount
        if (childCount == 0) return
        val angleStep = 360f / maxSections
        val displayCount = minOf(childCount, maxSections)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i >= displayCount) {
                child.visibility = GONE
                continue
            } else {
                child.visibility = VISIBLE
            }
            // Slot 0 is at the top (-90 degrees in screen coordinates, where y grows downward) and
            // later slots step counterclockwise; e.g. slot 1 sits at -141.4 degrees, up and to the
            // left.
            val angle = -i * angleStep - 90
            // Subtracting a negative rotation raises the angle, so every item moves clockwise
            // together.
            val correctedAngle = angle - rotationAngle
            val radian = Math.toRadians(correctedAngle.toDouble())
            val radius = outerRadius - ringWidth / 2
            val x = centerX + cos(radian).toFloat() * radius
            val y = centerY + radius * sin(radian).toFloat()
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            // The child is centred on its point on the ring's mid-line.
            val left = (x - childWidth / 2).toInt()
            val top = (y - childHeight / 2).toInt()
            val right = left + childWidth
            val bottom = top + childHeight
            child.layout(left, top, right, bottom)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With four or fewer items nothing rotates, and events go to the default handling.
        if (childCount <= 4) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startTouchAngle = calculateAngle(event.x, event.y)
                startRotationAngle = rotationAngle
                isRotating = true
                updateMaxClockwiseRotation()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isRotating) {
                    val currentAngle = calculateAngle(event.x, event.y)
                    // Dragging clockwise increases the touch angle, so the difference is negative
                    // and the items follow the finger clockwise.
                    var angleDiff = startTouchAngle - currentAngle
                    // Folding the difference into -180..180 stops a drag across the top seam,
                    // where calculateAngle wraps from 359 to 0, from jumping a full turn.
                    if (angleDiff > 180) angleDiff -= 360
                    if (angleDiff < -180) angleDiff += 360
                    var newRotationAngle = startRotationAngle + angleDiff
                    // With fewer items than sections the ring only rotates within the occupied range
                    if (childCount < maxSections) {
                        if (newRotationAngle > 0) {
                            newRotationAngle = 0f
                        } else if (abs(newRotationAngle) > maxClockwiseRotation) {
                            newRotationAngle = -maxClockwiseRotation
                        }
                    }
                    // Layout is requested only when the angle actually changed.
                    if (rotationAngle != newRotationAngle) {
                        rotationAngle = newRotationAngle
                        requestLayout()
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isRotating = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Returns the touch angle in 0..360, measured clockwise from the top of the circle; e.g. a
     * touch straight right of centre gives atan2 0, plus 90, so 90.
     */
    private fun calculateAngle(x: Float, y: Float): Float {
        val dx = x - centerX
        val dy = y - centerY
        var angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()
        angle += 90
        angle %= 360f
        if (angle < 0) angle += 360f
        return angle
    }

    /**
     * The size passed here is what onMeasure later applies through measureChild.
     */
    fun addMenuItem(view: View, width: Int, height: Int) {
        addView(view, width, height)
    }

    private fun updateMaxClockwiseRotation() {
        val displayCount = minOf(childCount, maxSections)
        val angleStep = 360f / maxSections
        // Lets the last shown item rotate clockwise down to the bottom of the ring and no further.
        // E.g. with five children: 5 × 51.43 − 180 − 51.43 ≈ 25.7 degrees; with four or fewer the
        // result is clamped to 0.
        maxClockwiseRotation = maxOf(displayCount * angleStep - 180f - angleStep, 0f)
    }
}
