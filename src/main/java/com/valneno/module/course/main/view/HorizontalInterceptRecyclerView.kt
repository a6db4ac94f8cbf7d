/*
 * A RecyclerView that keeps a horizontal drag for itself while it can still scroll in the drag
 * direction, and otherwise lets ancestors intercept. Each decision is made against the ACTION_DOWN
 * point, and up or cancel always gives control back to the parent.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向拦截RecyclerView, 可以通过onInterceptTouchEvent拦截触摸事件
 */
open class HorizontalInterceptRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var startX = 0f
    private var startY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Distances are measured from the down point, not from the previous move event.
                val dx = Math.abs(e.x - startX)
                val dy = Math.abs(e.y - startY)

                // 横向滑动
                if (dx > dy) {
                    // 是否可以横向滚动
                    if (canScrollHorizontally(if (e.x - startX > 0) -1 else 1)) {
                        // A rightward drag checks direction -1, toward the start; a leftward drag
                        // checks 1, toward the end. A left swipe on an end already reached falls
                        // through, so the parent may take it.
                        parent.requestDisallowInterceptTouchEvent(true)
                        return super.onInterceptTouchEvent(e)
                    }
                }
                // 允许拦截（默认）
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
