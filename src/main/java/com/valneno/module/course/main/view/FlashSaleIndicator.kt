/*
 * Draws a horizontal row of small rounded bar views, one per page, and colours the bar at the
 * current page differently from the rest. It picks a light or dark colour set from the current
 * skin. It scrolls its own content when there are more bars than maxDisplayCount. setTotalCount
 * rebuilds the child views. setCurrentPosition recolours them and, when the bars overflow,
 * animates scrollX toward the current one. Dimension setters rebuild the bars with the new sizes.
 * skinHelper repaints on skin changes and relies on the attach and detach calls being forwarded to
 * it.
 */
package com.valneno.module.course.main.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinView
import com.open.qskit.skin.view.QSSkinViewHelper

class FlashSaleIndicator(
    context: Context,
    attrs: AttributeSet? = null
) : QSSkinLinearLayout(context, attrs) {

    private var currentPosition = 0

    private var totalCount = 0

    /**
     * Holds the bars in the same order as the child views, so a list index equals a page position;
     * updateIndicatorColors matches on that index.
     */
    private val indicatorViews = mutableListOf<QSSkinView>()

    /**
     * Its callback reruns the colour pass, so a skin switch while the view is shown repaints the
     * bars with the matching light or dark colours.
     */
    private val skinHelper = QSSkinViewHelper(context) {
        updateIndicatorColors()
    }

    private var indicatorWidth = 0

    private var indicatorHeight = 0

    private var indicatorSpacing = 0

    private var indicatorRadius = 0

    /**
     * Number of bars the visible window is meant to hold; it sets the thresholds in
     * updateScrollPosition but does not limit how many bars are created.
     */
    private var maxDisplayCount = 5

    private var selectedColorLight: Int = 0
    private var selectedColorDark: Int = 0
    private var unselectedColorLight: Int = 0
    private var unselectedColorDark: Int = 0

    init {
        orientation = HORIZONTAL

        // Every value read below falls back to its default when the attribute is absent or attrs
        // is null.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FlashSaleIndicator)

        // Indices into R.styleable.FlashSaleIndicator
        indicatorWidth = a.getDimensionPixelSize(
            8,
            20.dp2px()
        )
        indicatorHeight = a.getDimensionPixelSize(
            0,
            2.dp2px()
        )
        indicatorSpacing = a.getDimensionPixelSize(
            5,
            4.dp2px()
        )
        indicatorRadius = a.getDimensionPixelSize(
            2,
            1.dp2px()
        )
        maxDisplayCount = a.getInteger(
            1,
            5
        )
        selectedColorLight = a.getColor(
            4,
            0x80999999.toInt()
        )
        selectedColorDark = a.getColor(
            3,
            0x80FFFFFF.toInt()
        )
        unselectedColorLight = a.getColor(
            7,
            0x33999999.toInt()
        )
        unselectedColorDark = a.getColor(
            6,
            0x33FFFFFF.toInt()
        )
        // The TypedArray must be recycled after the last read.
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

    fun setTotalCount(count: Int) {
        // Repeating the same count keeps the existing bars and scroll offset; currentPosition is
        // kept even when the count changes.
        if (count == totalCount) return
        totalCount = count
        createIndicatorViews()
        updateIndicatorVisibility()
        // When every bar fits, the offset is reset so an old scroll from a longer list does not
        // leave bars off-screen.
        if (totalCount <= maxDisplayCount) scrollTo(0, 0)
    }

    fun setCurrentPosition(position: Int) {
        // Positions outside the range are ignored, including every position while totalCount is 0.
        if (position in 0 until totalCount) {
            currentPosition = position
            updateIndicatorColors()
            if (totalCount > maxDisplayCount) {
                updateScrollPosition()
            }
        }
    }

    private fun createIndicatorViews() {
        removeAllViews()
        indicatorViews.clear()

        for (i in 0 until totalCount) {
            val indicator = QSSkinView(context).apply {
                val lp = LinearLayout.LayoutParams(indicatorWidth, indicatorHeight).apply {
                    // Only bars after the first get a leading margin, so n bars take n*width +
                    // (n-1)*spacing with no gap at the start.
                    if (i > 0) marginStart = indicatorSpacing
                }
                layoutParams = lp

                setRadius(indicatorRadius, indicatorRadius, indicatorRadius, indicatorRadius)
            }
            indicatorViews.add(indicator)
            addView(indicator)
        }

        updateIndicatorColors()
    }

    private fun updateIndicatorColors() {
        indicatorViews.forEachIndexed { index, circle ->
            val color = if (index == currentPosition) {
                // The skin is queried for each bar, so one pass always uses a single consistent
                // colour set unless the skin changes mid-loop.
                if (QSSkinManager.isDarkSkin(context)) selectedColorDark
                else selectedColorLight
            } else {
                if (QSSkinManager.isDarkSkin(context)) unselectedColorDark
                else unselectedColorLight
            }

            circle.setBackgroundColor(color)
        }
    }

    private fun updateIndicatorVisibility() {
        // A single page or none needs no indicator, so both hide the whole row.
        visibility = if (totalCount <= 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun updateScrollPosition() {
        val itemTotalWidth = indicatorWidth + indicatorSpacing

        val scrollX = when {
            // Worked example with width 20dp, spacing 4dp (24dp per slot), max 5 and 8 bars:
            // positions 0 to 3 give 0, position 5 gives (5-5+2)*24 = 48dp, 6 gives 72dp and 7, the
            // last, gives 24*(8-5) = 72dp, so the current bar sits one slot before the right edge
            // until the end is reached.
            currentPosition < maxDisplayCount - 1 -> 0

            currentPosition >= totalCount - 1 -> itemTotalWidth * (totalCount - maxDisplayCount)

            else -> {
                val scrollIndex = currentPosition - maxDisplayCount + 2
                itemTotalWidth * scrollIndex
            }
        }
        animateScrollTo(scrollX)
    }

    private fun animateScrollTo(targetX: Int) {
        // Each call starts a new animation from the present scrollX, so the scroll always
        // continues from wherever the view currently is.
        val animator = ValueAnimator.ofInt(scrollX, targetX)
        animator.duration = 300
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue.toString().toInt()
            scrollTo(value, 0)
        }
        animator.start()
    }

    fun setIndicatorWidth(width: Int) {
        indicatorWidth = width
        recreateIndicatorViews()
    }

    fun setIndicatorHeight(height: Int) {
        indicatorHeight = height
        recreateIndicatorViews()
    }

    fun setIndicatorSpacing(spacing: Int) {
        indicatorSpacing = spacing
        recreateIndicatorViews()
    }

    fun setIndicatorRadius(radius: Int) {
        indicatorRadius = radius
        recreateIndicatorViews()
    }

    fun setMaxDisplayCount(count: Int) {
        maxDisplayCount = count
        // With totalCount at most maxDisplayCount every branch in updateScrollPosition yields 0,
        // so this only moves the row when bars overflow.
        if (totalCount > 0) updateScrollPosition()
    }

    fun setSelectedColors(lightColor: Int, darkColor: Int) {
        selectedColorLight = lightColor
        selectedColorDark = darkColor
        updateIndicatorColors()
    }

    fun setUnselectedColors(lightColor: Int, darkColor: Int) {
        unselectedColorLight = lightColor
        unselectedColorDark = darkColor
        updateIndicatorColors()
    }

    private fun recreateIndicatorViews() {
        // Without a count there are no bars to rebuild; the new size is used the next time
        // setTotalCount creates them.
        if (totalCount > 0) {
            createIndicatorViews()
        }
    }
}
