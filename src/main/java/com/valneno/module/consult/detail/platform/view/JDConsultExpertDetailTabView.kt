/*
 * Draws a four-tab navigation bar that fades in as an app bar scrolls and highlights one tab at a
 * time. Tapping a tab highlights it and then passes its index to onClickTab. The host can also
 * call setTabShowSelected to follow its scroll position, and it can hide the second and third
 * tabs. The fade distance is worked out again on every measure from the view's width.
 */
package com.valneno.module.consult.detail.platform.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailTabBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinConstraintLayout

/**
 * title: 个人主页 顶部滑动导航 TabView
 */
class JDConsultExpertDetailTabView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    QSSkinConstraintLayout(context, attributeSet) {
    private val binding = JdConsultPlatformExpertDetailTabBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The three arrays line up by index, so tab i, its label and its divider all sit at position
     * i.
     */
    private val tabs by lazy {
        arrayOf(binding.tab1, binding.tab2, binding.tab3, binding.tab4)
    }

    private val tabTextViews by lazy {
        arrayOf(binding.tvTab1, binding.tvTab2, binding.tvTab3, binding.tvTab4)
    }

    private val tabDividers by lazy {
        arrayOf(binding.tabDivider1, binding.tabDivider2, binding.tabDivider3, binding.tabDivider4)
    }

    /**
     * -1 means nothing is selected yet, so the selection of tab 0 in init is not skipped.
     */
    private var currentShowIndex: Int = -1

    //点击事件回调
    var onClickTab: ((Int) -> Unit)? = null

    //顶部滑动效果 最大alpha值区间
    private var tabMaxOffset: Int = 0

    init {
        tabs.forEachIndexed { index, frameLayout ->
            frameLayout.onClick {
                setTabShowSelected(index)
                onClickTab?.invoke(index)
            }
        }
        //默认alpha目前是0
        alpha = 0f
        setTabShowSelected(0)
    }

    /**
     * appbarlayout 滑动回调
     */
    fun onScrollAppBarLayout(verticalOffset: Int) {
        val offset = Math.abs(verticalOffset)
        // Alpha rises linearly over tabMaxOffset pixels; with a fade distance of 316, an offset of
        // -158 gives 0.5. Before the first measure the distance is 0, so any offset gives 1.
        alpha = if (offset >= tabMaxOffset) {
            1f
        } else {
            offset.toFloat() / tabMaxOffset
        }
    }

    fun setTabShowSelected(index: Int) {
        // Selecting the current index again does nothing; an out-of-range index is still stored
        // but leaves the styling as it was.
        if (index == currentShowIndex) return
        currentShowIndex = index
        if (index < 0 || index >= tabs.size) return

        for (i in tabTextViews.indices) {
            val textView = tabTextViews[i]
            val dividerView = tabDividers[i]
            if (index == i) {
                dividerView.visibility = View.VISIBLE
                textView.setSkinTextColor(0xFF171D33, 0xFFF3B8BE)
            } else {
                dividerView.visibility = View.GONE
                textView.setSkinTextColor(0xFF7D7E82, 0xFF7D7E82)
            }
        }

    }

    /**
     * 展示/隐藏专栏的tab
     */
    fun setColumnTabShow(show: Boolean) {
        binding.tab2.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 展示/隐藏工作方式的tab
     */
    fun setMethodTabShow(show: Boolean) {
        binding.tab3.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The fade distance is 110/375 of the width in integer math, so a width of 1080px gives
        // 118800 / 375 = 316.
        tabMaxOffset = measuredWidth * 110 / 375
    }
}
