package com.valneno.module.consult.intake.appointment.forest

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Sits inside a horizontal ViewPager2 page around content that scrolls sideways itself (the list
 * of days): a sideways drag stays with that content while it can still scroll that way, and goes to
 * the pager once it reaches its end or when the drag is mostly vertical.
 */
class JDViewPagerScrollerConflictLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var target: View? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                target = findHorizontalScroller(this, ev.rawX.toInt(), ev.rawY.toInt())
                parent?.requestDisallowInterceptTouchEvent(target != null)
            }
            MotionEvent.ACTION_MOVE -> {
                val view = target
                if (view != null) {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        // Dragging right (dx > 0) scrolls the content towards its start.
                        val keep = abs(dx) > abs(dy) && view.canScrollHorizontally(if (dx > 0) -1 else 1)
                        parent?.requestDisallowInterceptTouchEvent(keep)
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> target = null
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * The innermost visible view under the screen point that can scroll sideways, or null.
     */
    private fun findHorizontalScroller(view: View, x: Int, y: Int): View? {
        if (view.visibility != View.VISIBLE) return null
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        if (x < location[0] || x >= location[0] + view.width || y < location[1] || y >= location[1] + view.height) {
            return null
        }
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) {
                findHorizontalScroller(view.getChildAt(i), x, y)?.let { return it }
            }
        }
        return if (view !== this && (view.canScrollHorizontally(1) || view.canScrollHorizontally(-1))) view else null
    }
}
