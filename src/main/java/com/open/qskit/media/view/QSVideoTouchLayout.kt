/*
 * Turns touches on a video surface into player gestures reported to a Delegate: single tap, double
 * tap, and drags that control seek, brightness or volume. Every event goes through a
 * GestureDetector. Its scroll callback picks one mode per touch from the first qualifying scroll,
 * reports code 1, then reports the running value with code 2. onTouchEvent records the down point
 * and, on up or cancel, sends a final value with code 3. Callers must keep current and duration
 * updated.
 */
package com.open.qskit.media.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import androidx.constraintlayout.widget.ConstraintLayout
import com.open.qskit.extension.dp2px

class QSVideoTouchLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * A drag whose start point or current point lies within this distance of the top edge starts
     * no mode.
     */
    private val padding = dp2px(32)
    var delegate: Delegate? = null
    private var gestureDetector: GestureDetector
    /**
     * Mode chosen for the current touch; it stays fixed until the touch ends.
     */
    private var action = ACTION_NONE
    /**
     * 支持快进、快退
     */
    var enableSeek: Boolean = false
    private var startX = 0f
    private var startY = 0f
    private var start = 0L//起始播放进度
    var duration = 0L
    var current = 0L
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {


        override fun onSingleTapUp(e: MotionEvent) = true.also {
            delegate?.ouDisplaySingle()
        }

        override fun onDoubleTap(e: MotionEvent): Boolean = true.also {
            delegate?.onDisplayDouble()
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            when (action) {
                ACTION_NONE -> {
                    if (e1.y < padding || e2.y < padding) {
                        return false
                    }
                    // Velocity from only the down event and the current event decides whether the
                    // drag is mostly horizontal or mostly vertical; equal speeds pick nothing.
                    val tracker = VelocityTracker.obtain()
                    tracker.addMovement(e1)
                    tracker.addMovement(e2)
                    tracker.computeCurrentVelocity(1000)
                    val vx = kotlin.math.abs(tracker.xVelocity)
                    val vy = kotlin.math.abs(tracker.yVelocity)
                    tracker.recycle()
                    if (vx > vy) {//快进、快退生效区域
                        val validLine = 0.5f * height
                        // Seek needs enableSeek and both points in the lower half of the view.
                        if (enableSeek && e1.y > validLine && e2.y > validLine) {
                            action = ACTION_SEEK
                            start = current
                            delegate?.onDisplaySeek(start, TOUCH_ACTION_START)
                        }
                    } else if (vy > vx) {
                        // Vertical drags in the left 40 percent control brightness and in the
                        // right 40 percent control volume. Drags in the middle band leave the mode
                        // unset, so later scroll events try again.
                        val leftLine = width * 0.4f
                        val rightLine = width * 0.6f
                        if (e1.x <= leftLine && e2.x <= leftLine) {
                            action = ACTION_BRIGHTNESS
                            delegate?.onDisplayBrightness(0f, TOUCH_ACTION_START)
                        } else if (e1.x >= rightLine && e2.x >= rightLine) {
                            action = ACTION_VOLUME
                            delegate?.onDisplayVolume(0f, TOUCH_ACTION_START)
                        }

                    }
                }
                ACTION_SEEK -> {
                    // The offset is measured from the down event, so values are absolute for the
                    // gesture: width 1000, duration 60000, start 10000 and a 250 px drag give p
                    // 0.25, s 15000 and seek 25000, clamped to 0..duration.
                    val distance = e2.x - e1.x
                    val p = distance/width
                    val s = duration * p
                    var seek = (start + s).toLong()
                    val max = duration
                    if (seek < 0) {
                        seek = 0
                    } else if (seek > max) {
                        seek = max
                    }
                    delegate?.onDisplaySeek(seek, TOUCH_ACTION_HANDLE)
                }
                ACTION_BRIGHTNESS -> {
                    // The sign is flipped so upward drags give a positive ratio: dragging 200 px
                    // up on an 800 px view gives 0.25.
                    val distance = -(e2.y - e1.y)
                    val p = distance/height
                    delegate?.onDisplayBrightness(p, TOUCH_ACTION_HANDLE)
                }
                ACTION_VOLUME -> {
                    val distance = -(e2.y - e1.y)
                    val p = distance/height
                    delegate?.onDisplayVolume(p, TOUCH_ACTION_HANDLE)
                }
            }
            return true
        }
    }
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event is fed to the detector first. Its result is ignored, and true is always
        // returned so the whole touch stream keeps arriving.
        gestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                action = ACTION_NONE
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {

            }
            else -> {

                // Reached on up, cancel and any other event not handled above; the last report uses code 3,
                // measured against the stored down point.
                when (action) {
                    ACTION_SEEK -> {
                        val distance = event.x - startX
                        val p = distance/width
                        val s = duration * p
                        var seek = (start + s).toLong()
                        val max = duration
                        if (seek < 0) {
                            seek = 0
                        } else if (seek > max) {
                            seek = max
                        }
                        delegate?.onDisplaySeek(seek, TOUCH_ACTION_END)
                    }
                    ACTION_BRIGHTNESS -> {
                        val distance = -(event.y - startY)
                        val p = distance/height
                        delegate?.onDisplayBrightness(p, TOUCH_ACTION_END)
                    }
                    ACTION_VOLUME -> {
                        val distance = -(event.y - startY)
                        val p = distance/height
                        delegate?.onDisplayVolume(p, TOUCH_ACTION_END)
                    }
                }
                // The mode is cleared after the final report so the next touch starts
                // unclassified; a touch that never picked a mode reports nothing.
                action = ACTION_NONE
            }
        }
        return true
    }

    /**
     * Ratios are fractions of the view height, seek values lie within 0..duration, and action is
     * one of the TOUCH_ACTION_ codes.
     */
    interface Delegate {
        fun ouDisplaySingle()
        fun onDisplayDouble()
        fun onDisplaySeek(current: Long, action: Int)
        fun onDisplayBrightness(ratio: Float, action: Int)
        fun onDisplayVolume(ratio: Float, action: Int)
    }
    companion object {
        /**
         * 用户触摸手势
         */
        const val TOUCH_ACTION_START = 1

        /**
         * 用户滑动手势
         */
        const val TOUCH_ACTION_HANDLE = 2

        /**
         * 用户停止滑动
         */
        const val TOUCH_ACTION_END = 3


        /**
         * Internal modes, separate from the public TOUCH_ACTION_ codes even though they share the
         * values 1 to 3.
         */
        private const val ACTION_NONE = 0
        private const val ACTION_SEEK = 1
        private const val ACTION_BRIGHTNESS = 2
        private const val ACTION_VOLUME = 3
    }

    init {
        // Built here because gestureListener, declared above, is already initialised at this
        // point.
        gestureDetector = GestureDetector(context, gestureListener)
    }
}
