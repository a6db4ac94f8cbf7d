package com.valneno.module.testing.scale.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.qmuiteam.qmui.widget.QMUIViewPager

class AutofitViewPager
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QMUIViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Re-measure so the pager height follows the newly selected page.
                requestLayout()
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /*do nothing*/ }
            override fun onPageScrollStateChanged(state: Int) { /*do nothing*/ }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // UNSPECIFIED height lets each child report its natural height rather than the
            // pager's.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            // Only the pages near currentItem are children, in no set order, so the page a child
            // shows is read from its layout params; height stays 0 until the current page is added.
            val lp = child.layoutParams as ViewPager.LayoutParams
            if (!lp.isDecor && PAGE_POSITION.getInt(lp) == currentItem) {
                height = h
            }
        }
        // EXACTLY fixes the pager to the chosen child's height.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    private companion object {
        /** The pager keeps each page's position in its layout params without exposing it. */
        val PAGE_POSITION = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
    }
}
