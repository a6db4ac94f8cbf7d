package com.valneno.module.consult.center.consultants.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

/**
 * 嵌套滚动处理
 */
class ConsultantsScrollableHost : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(
        context,
        attrs
    )

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var parentViewPager: ViewPager2? = null
    private var parentAlwaysDisallowInterceptTouchEvent = false

    var onDispatchTouchEventListener: ((ev: MotionEvent) -> Boolean)? = null

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    // Touch events.
    private var initialX = 0f
    private var initialY = 0f
    private var mIsBeingDragged = false

    /**
     * Tells if the ScrollableHost should always request the parent [ViewPager2]
     * to disallow the intercepting of touch events.
     *
     * @return true if the ViewPager2 is disallowed from intercepting touch events.
     */
    fun getParentAlwaysDisallowInterceptTouchEvent(): Boolean {
        return parentAlwaysDisallowInterceptTouchEvent
    }

    /**
     * Sets whether the ScrollableHost should always request the parent [ViewPager2]
     * to disallow the intercepting of touch events.
     *
     * @param alwaysDisallow true if the ViewPager2 is disallowed from intercepting touch events.
     */
    fun setParentAlwaysDisallowInterceptTouchEvent(alwaysDisallow: Boolean) {
        parentAlwaysDisallowInterceptTouchEvent = alwaysDisallow
    }

    /**
     * 在子View中排除冲突判断
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Negated because a positive delta means the finger moves right or down, which reveals
        // content at the start. For example, dx = 40 checks canScroll…(-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match ViewPager2's horizontal and vertical orientations. With no child,
            // nothing can scroll, so the gesture is left to the pager.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A listener returning true consumes the event before the children see it. False or a null
        // listener falls through to normal dispatch.
        onDispatchTouchEventListener?.invoke(ev)?.let {
            if (it) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        // This host never intercepts on its own account. It only tells its parents whether they
        // may intercept.
        return super.onInterceptTouchEvent(ev)
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            findParentViewPager()
            mIsBeingDragged = false
            initialX = ev.x
            initialY = ev.y
            // Every gesture starts with the parents blocked, so the pager cannot take it before
            // its direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // The direction is decided once per gesture. Later moves keep that decision until the
            // next ACTION_DOWN.
            if (mIsBeingDragged) {
                return
            }
            // With no ViewPager2 ancestor, moves change nothing and the block set on ACTION_DOWN
            // stays.
            val orientation = parentViewPager?.orientation ?: return
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isVpHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL)

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            val offsetX = abs(dx) * (if (isVpHorizontal) .5f else 1f)
            val offsetY = abs(dy) * (if (isVpHorizontal) 1f else .5f)
            // With a horizontal pager and touchSlop 16, dx = 30 gives offsetX 15 and stays
            // undecided, while dy = 20 already decides the gesture.
            if (offsetX > touchSlop || offsetY > touchSlop) {
                mIsBeingDragged = true
                // True when the larger offset lies across the pager's axis. Equal offsets count as
                // parallel.
                if (isVpHorizontal == (offsetY > offsetX)) {
                    // Gesture is perpendicular, keep parents from intercepting
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (parentAlwaysDisallowInterceptTouchEvent || canChildScroll(
                            orientation,
                            if (isVpHorizontal) dx else dy
                        )
                    ) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // The child cannot move further this way, so the pager may take over the
                        // swipe.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    private fun findParentViewPager() {
        var parent: ViewParent? = this.parent
        while (parent != null && parent !is ViewPager2) {
            parent = parent.parent
        }
        parentViewPager = parent as? ViewPager2
    }

}
