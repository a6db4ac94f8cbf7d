/*
 * Wraps a horizontal ViewPager2 in a skinnable constraint layout and settles drag conflicts with
 * its scrolling ancestors. For each gesture, onInterceptTouchEvent records the down point. Once
 * movement passes 10 px along the dominant axis, it locks the gesture as horizontal or vertical.
 * onTouchEvent reads that same lock: it keeps the parent out of horizontal drags and hands
 * vertical drags back to it. The remaining methods pass the adapter, page callbacks and current
 * page through to the inner pager.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.open.qskit.skin.view.QSSkinConstraintLayout
import kotlin.math.abs

class FlashSaleViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QSSkinConstraintLayout(context, attrs) {

    private val viewPager: ViewPager2
    /**
     * The two lock flags are exclusive within a gesture: at most one is set, and both are cleared
     * on down, up and cancel.
     */
    private var isHorizontalScroll = false
    private var startX = 0f
    private var startY = 0f
    private var isVerticalScroll = false

    init {
        viewPager = ViewPager2(context).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Keeps two pages built on each side of the current one, so neighbouring pages are
            // already laid out when a swipe starts.
            offscreenPageLimit = 2
        }
        addView(viewPager)
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                isHorizontalScroll = false
                isVerticalScroll = false
                // Claims the gesture at once so no ancestor can take it before the direction is
                // known; the move branch may release it again.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - startX)
                val dy = abs(ev.y - startY)

                if (!isHorizontalScroll && !isVerticalScroll) {
                    when {
                        // Example: a move of 15 px right and 4 px down gives dx 15 > dy 4 and dx >
                        // 10, so the gesture locks horizontal; a 6 px move in any direction locks
                        // nothing yet.
                        dx > dy && dx > 10f -> {  // 水平滚动
                            isHorizontalScroll = true
                            parent.requestDisallowInterceptTouchEvent(true)
                        }

                        dy > dx && dy > 10f -> {  // 垂直滚动
                            isVerticalScroll = true
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isHorizontalScroll = false
                isVerticalScroll = false
            }
        }
        // Interception is left to the default behaviour; this method only steers the parent's
        // permission and the lock flags.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isHorizontalScroll) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (isVerticalScroll) {
                    parent.requestDisallowInterceptTouchEvent(false)

                }
            }
        }
        return super.onTouchEvent(ev)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        viewPager.adapter = adapter
    }

    fun getViewPager() = viewPager

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        viewPager.registerOnPageChangeCallback(callback)
    }

    fun setInfiniteScroll(enabled: Boolean) {
        if (enabled) {
            viewPager.setPageTransformer { page, position ->
            }
        }
    }

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            // Jumps straight to the page without the smooth-scroll animation.
            viewPager.setCurrentItem(value, false)
        }
}
