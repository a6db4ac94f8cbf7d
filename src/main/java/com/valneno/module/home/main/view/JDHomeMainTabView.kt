/*
 * A horizontally scrolling strip of JDHomeMainTabItemView children, kept in one inner
 * LinearLayout. setData grows or shrinks that layout to match the tab list and relabels each
 * child. Tab clicks and ViewPager2 page changes both go through selectIndex, which marks exactly
 * one child as selected and centers it by scrolling. The tip flag is stored so that it is
 * reapplied to the first child after every setData.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.valneno.smileback.home.main.host.model.JDHomeTag
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDHomeMainTabView : HorizontalScrollView {

    private val layout = LinearLayout(context)
    private var viewPager: ViewPager2? = null
    private var onPageChangeListener: ViewPager2.OnPageChangeCallback? = null
    private var tabs: List<JDHomeTag>? = null
    /**
     * -1 means nothing is selected yet, so the first selectIndex call with any valid index counts
     * as a change and scrolls.
     */
    private var selectIndex = -1
    private var showTip = false
    var onTabClickListener: ((myView: JDHomeMainTabView, index: Int, isSelect: Boolean) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isHorizontalScrollBarEnabled = false

        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.setPadding(dp2px(10), 0, dp2px(10), 0)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(layout, -1, -2)

        // In the layout editor preview, five placeholder tabs, "tab1" to "tab5", are shown.
        if (isInEditMode) {
            for (i in 1 until 6) {
                layout.addView(JDHomeMainTabItemView(context, null).apply {
                    setText("tab$i")
                })
            }
        }
    }

    /**
     * The callback is unregistered from any previous pager before being registered on the new one.
     * A single listener instance is created lazily and then reused. The strip is then synced to
     * the pager's current item.
     */
    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager?.let { mViewPager ->
            onPageChangeListener?.let { mOnPageChangeListener ->
                mViewPager.unregisterOnPageChangeCallback(mOnPageChangeListener)
            }
        }
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(onPageChangeListener ?: TabLayoutOnPageChangeListener(this).apply {
            onPageChangeListener = this
        })
        selectIndex(viewPager.currentItem)
    }

    fun setData(tabs: List<JDHomeTag>) {
        this.tabs = tabs
        var childCount = layout.childCount
        // Existing children are reused. For example, with 3 children and 5 tabs, children for
        // indices 3 and 4 are added.
        if (childCount < this.tabs!!.size) {
            while (childCount < this.tabs!!.size) {
                // The value is captured as a val so that each click lambda keeps its own position.
                val index = childCount
                val mItemView = JDHomeMainTabItemView(context, null).apply {
                    setPadding(0, dp2px(10), 0, dp2px(10))
                    setTextSize(14f, 18f)
                    isSelected = false
                    onClick {
                        // The listener runs before the selection changes, so isSelect reports
                        // whether the tapped tab was already the selected one.
                        onTabClickListener?.invoke(this@JDHomeMainTabView, index, selectIndex == index)
                        selectIndex(index)
                        // Changing the pager page also fires onPageSelected, which calls
                        // selectIndex again. That second call only re-marks the children, because
                        // selectIndex already equals index.
                        viewPager?.currentItem = index
                    }
                }
                layout.addView(mItemView)
                childCount++
            }
        } else if (childCount > this.tabs!!.size) {
            val count = this.tabs!!.size
            // Children are removed from the end backwards so that the remaining indices stay
            // valid. For example, with 5 children and 2 tabs, indices 4, 3 and 2 are removed.
            for (i in (count until childCount).reversed()) {
                layout.removeViewAt(i)
            }
        }
        childCount = layout.childCount
        if (childCount > 0) {
            for (index in 0 until childCount) {
                val itemView = layout.getChildAt(index) as JDHomeMainTabItemView
                itemView.setText(this.tabs!![index].showName)
            }
        }
        // This is reapplied because the first child may be newly created or relabeled.
        setShowTip(showTip)
    }

    fun getTab(index: Int): JDHomeTag? {
        // Returns null before setData is called or when the index is out of range.
        return tabs?.getOrNull(index)
    }

    fun setShowTip(showTip: Boolean) {
        this.showTip = showTip
        // Only the first tab carries the tip dot
        if (layout.childCount > 0) {
            val itemView = layout.getChildAt(0) as JDHomeMainTabItemView
            itemView.setShowTip(showTip)
        }
    }

    fun isShowTip() = showTip

    /**
     * Every child is re-marked on each call, but the strip scrolls only when the index actually
     * changes.
     */
    private fun selectIndex(index: Int) {
        var selectView: JDHomeMainTabItemView? = null
        if (layout.childCount > 0) {
            for (childIndex in 0 until layout.childCount) {
                val mItemView = layout.getChildAt(childIndex) as JDHomeMainTabItemView
                mItemView.isSelected = index == childIndex
                if (mItemView.isSelected) {
                    selectView = mItemView
                }
            }
        }
        if (selectIndex != index) {
            selectIndex = index
            if (selectView != null) {
                // This offset centers the child. For example, with left 300, child width 80 and
                // strip width 360, the offset is 300 + (80 - 360) / 2 = 160. The child's center at
                // 340 then meets the visible center at 160 + 180 = 340.
                scrollTo(selectView.left + (selectView.measuredWidth - measuredWidth) / 2, 0)
            }
        }
    }

    /**
     * Only onPageSelected is handled, so swipe progress does not move the selection.
     */
    private class TabLayoutOnPageChangeListener(private val tabView: JDHomeMainTabView) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            tabView.selectIndex(position)
        }

    }

}
