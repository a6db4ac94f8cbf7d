/*
 * A FrameLayout that wraps a scrollable first child inside a ViewPager2 and decides, once per
 * gesture, whether the pager may take over the drag. On ACTION_DOWN it finds the nearest
 * ViewPager2 ancestor, records the touch point and forbids the parent from intercepting. On the
 * first ACTION_MOVE that passes the touch slop it sets mIsBeingDragged and either lets the parent
 * intercept or keeps it blocked, depending on the drag direction,
 * parentAlwaysDisallowInterceptTouchEvent and whether the child can still scroll. The host passes
 * its decision only to its parent; its own intercept result comes from FrameLayout.
 */
package com.open.qskit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 *  包裹可滚动子控件，处理与父级[ViewPager2]之间的滑动冲突
 */
class NestedScrollableHost : FrameLayout {


    /**
     * When this returns true the event is consumed before any child or intercept handling runs.
     */
    var onDispatchTouchEventListener: ((MotionEvent?) -> Boolean)? = null

    /** 同向滑动时始终禁止父级拦截 */
    var parentAlwaysDisallowInterceptTouchEvent: Boolean = false


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Only the first child is asked whether it can scroll.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    private var parentViewPager: ViewPager2? = null

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta gives direction -1; for a rightward drag, canScrollHorizontally(-1)
        // asks whether the content can move toward its start. A delta of 0 gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            /** 水平滚动 */
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            /** 垂直滚动 */
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (onDispatchTouchEventListener?.invoke(ev) == true) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Called before the FrameLayout result so the parent flag is updated on every intercepted
        // event.
        handleInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    /** 是否开始拖动 */
    private var mIsBeingDragged = false

    /**
     * The drag decision is made once per gesture; later MOVE events return early until the next
     * DOWN.
     */
    private fun handleInterceptTouchEvent(e: MotionEvent) {
        if (e.action == MotionEvent.ACTION_DOWN) {
            findParentViewPager()
            mIsBeingDragged = false
            initialX = e.x
            initialY = e.y
            // Blocking the parent at DOWN keeps the pager from taking the gesture before the
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            if (mIsBeingDragged) {
                return
            }
            // With no ViewPager2 ancestor, the parent stays blocked from intercepting for the rest
            // of the gesture.
            val parentViewPager = parentViewPager ?: return
            /** 当前适配器页面的方向 */
            val orientation = parentViewPager.orientation
            val x = e.x - this.initialX
            val y = e.y - this.initialY
            /** 是否是水平的滚动-用于区分是水平垂直 */
            val scaledDx = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                /** 水平滚动 */
                abs(x) * .5f
            } else {
                /** 垂直滚动 */
                abs(x)
            }
            // Movement along the pager axis is halved, so it must travel twice as far to pass the
            // slop and win the comparison below.
            val scaledDy = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                /** 水平滚动 */
                abs(y)
            } else {
                /** 垂直滚动 */
                abs(y) * .5f
            }
            // Horizontal pager, touchSlop 8, moving x=30 and y=10: scaledDx 15 and scaledDy 10, so
            // the drag starts and goes to the else branch, where canChildScroll(30) decides.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                mIsBeingDragged = true
                // Reads as (orientation == ViewPager2.ORIENTATION_HORIZONTAL) == (scaledDy > scaledDx):
                // true when the drag runs across the pager axis.
                if (orientation == ViewPager2.ORIENTATION_HORIZONTAL == scaledDy > scaledDx) {
                    /** 允许父级拦截 */
                    this.parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // When set, a drag along the pager axis stays with the child even if it cannot
                    // scroll further.
                    if (parentAlwaysDisallowInterceptTouchEvent) {
                        /** 不允许父级拦截 */
                        this.parent.requestDisallowInterceptTouchEvent(true)
                    } else if (canChildScroll(orientation, if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) x else y)) {
                        /** 不允许父级拦截 */
                        this.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        /** 允许父级拦截 */
                        this.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }

    }

    /**
     * 此方法将向上遍历，直到找到一个 ViewPager2
     */
    private fun findParentViewPager() {
        // Climbs the ViewParent chain; the result is null if no ViewPager2 is found.
        var v: ViewParent? = parent
        while (v != null && v !is ViewPager2) {
            v = v.parent
        }
        parentViewPager = v as ViewPager2?
    }
}
