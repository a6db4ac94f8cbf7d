/*
 * A FrameLayout that lets the user drag its first child with ViewDragHelper and, on release,
 * slides it to the left or right edge (inset by the final offsets) with its top kept inside the
 * vertical insets. Touch events go to the helper, whose callback limits each move, records the
 * position, updates the side and notifies the listeners. computeScroll drives the slide after
 * release. onLayout puts the child back at the recorded position, and the first layout snaps it to
 * a side.
 */
package com.open.qskit.media.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import com.open.qskit.extension.dp2px

/**
 * 支持拖拽滑动的FrameLayout，自动吸附到最近的左侧或者右侧
 */
open class QSMediaFloatLayout(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var leftFinalOffset = 0
    var rightFinalOffset = 0
    var topFinalOffset = 0
    var bottomFinalOffset = 0

    /**
     * Holds the child at index 0 from first use on; a layout needs such a child before this is
     * read.
     */
    private val dragView by lazy {
        getChildAt(0)
    }

    /**
     * Width of the dead band around the centre: the side changes only once the child's left edge
     * is this far past the midpoint.
     */
    private val orientationDragOffset = 10.dp2px()

    private var mWidth = 0
    private var mHeight = 0

    private val mChildWidth: Int
        get() = dragView.measuredWidth

    private val mChildHeight: Int
        get() = dragView.measuredHeight

    /**
     * false：left, true: right
     */
    private var orientation = false

    var orientationListener: ((Boolean, Boolean) ->Unit)? = null

    /**
     * (side the child is on now, side it snaps to, dragging): told on each move while dragging and
     * once on release; true is the right side.
     */
    private var dragListener: ((Boolean, Boolean, Boolean) -> Unit)? = null

    fun setDragListener(listener: ((orientation: Boolean, alignEdge: Boolean, dragging: Boolean) -> Unit)?) {
        dragListener = listener
    }

    private fun notifyDrag(dragging: Boolean) {
        // Compares the child's centre with the layout's centre, e.g. width 1000, child 200, left
        // 400 gives 500 >= 500, so right.
        val onRight = dragView.left + mChildWidth / 2 >= mWidth / 2
        dragListener?.invoke(onRight, orientation, dragging)
    }

    /**
     * -1 means no layout has placed the child yet.
     */
    private var lastChildX = -1
    private var lastChildY = -1

    private val helper: ViewDragHelper = ViewDragHelper.create(this, FloatDragCallback())

    /**
     * 拖动状态
     */
    private var onDrag = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return helper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        helper.processTouchEvent(event)
        // Consumes the gesture only while the child is captured.
        return onDrag
    }

    override fun computeScroll() {
        super.computeScroll()
        // Advances the settle animation by one step and asks for another frame until it ends.
        if (helper.continueSettling(true)) {
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = measuredWidth
        mHeight = measuredHeight
        // After the first layout, keep the current side and snap again to the new bounds.
        if (lastChildX != -1 && lastChildY != -1) {
            lastChildX = getChildViewFinalX()
            lastChildY = getChildViewFinalY()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // On the first layout the side comes from where FrameLayout placed the child, and the
        // listener is told with first = true.
        if (lastChildX == -1 || lastChildY == -1) {
            changeDragViewOrientation(true)
            lastChildX = getChildViewFinalX()
            lastChildY = getChildViewFinalY()
        }
        // super.onLayout puts the child back at its gravity position, so this restores the dragged
        // or snapped position.
        dragView.layout(lastChildX, lastChildY, lastChildX + mChildWidth, lastChildY + mChildHeight)
    }

    private fun changeDragViewOrientation(first: Boolean) {
        val old = orientation
        val midX = (mWidth - mChildWidth) / 2
        // E.g. width 1000, child 200: midX is 400, and with a 30px band, left <= 370 picks left,
        // left >= 430 picks right, and anything between keeps the old side.
        orientation = if (dragView.left <= midX - orientationDragOffset) {
            false
        } else if (dragView.left >= midX + orientationDragOffset) {
            true
        } else {
            old
        }
        if (first || orientation != old) {
            orientationListener?.invoke(first, orientation)
        }
    }

    private fun getChildViewFinalX(): Int {
        return if (orientation) {
            // E.g. width 1000, child 200, right offset 16 gives x = 784.
            mWidth - mChildWidth - rightFinalOffset
        } else {
            leftFinalOffset
        }
    }

    private fun getChildViewFinalY(): Int {
        return clamp(dragView.top, topFinalOffset, mHeight - mChildHeight - bottomFinalOffset)
    }

    private fun clamp(value: Int, min: Int, max: Int): Int {
        return if (value < min) {
            min
        } else if (value > max) {
            max
        } else {
            value
        }
    }

    private inner class FloatDragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the first child can be captured, and this flag also decides what onTouchEvent
            // returns.
            onDrag = dragView == child
            return onDrag
        }

        /**
         * Non-zero ranges let the helper take over the drag even when the child handles clicks.
         */
        override fun getViewHorizontalDragRange(child: View): Int {
            return measuredWidth
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return measuredHeight
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return clamp(left, leftFinalOffset, mWidth - mChildWidth - rightFinalOffset)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return clamp(top, topFinalOffset, mHeight - mChildHeight - bottomFinalOffset)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            onDrag = false
            // Starts the slide to the snap target; the invalidate makes computeScroll run it.
            helper.settleCapturedViewAt(getChildViewFinalX(), getChildViewFinalY())
            invalidate()
            notifyDrag(false)
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // Recorded so that a later onLayout keeps the child where it was dragged.
            lastChildX = left
            lastChildY = top
            changeDragViewOrientation(false)
            if (onDrag) {
                notifyDrag(true)
            }
        }
    }
}
