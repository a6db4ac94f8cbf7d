package com.open.qskit.image.browser

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that survives the pointer-index errors multi-touch zooming in a page can cause.
 */
class QSViewPagerFixed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var swipeable = true

    /**
     * With false, the user can no longer swipe between pages; setCurrentItem still moves.
     */
    fun setSwipeable(swipeable: Boolean) {
        this.swipeable = swipeable
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeable) return false
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeable) return false
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
