/*
 * Shows a horizontal row of tabs built from a list of tab beans, keeps one of them selected, and
 * reports user-driven selection changes through mListener. setTabs rebuilds both mAllTabs and the
 * child views so that the position stored as each view's tag matches the list index, and selectTab
 * and selectTabByValue rely on that match. Selecting a tab moves the bold styling and underline
 * bar between child views. It also shows the tab's des as HTML in tipView, or hides the tip when
 * des is empty. Clicks also send tracking events, including one through an optional screen
 * tracker.
 */
package com.valneno.smileback.user.listen.main.hotLine.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.valneno.smileback.common.HtmlUtil
import com.valneno.smileback.databinding.JdListenMainViewTabsBinding
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.main.hotLine.model.JDListenHotLineTabBean
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView
import com.open.qskit.tracker.track.QSTrackerClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class ListenTabsView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    /**
     * A single tab: centered text with 15dp padding on each side, plus a 22x3dp rounded bar at the
     * bottom center that shows only while the tab is selected.
     */
    private class TabView(context: Context, text: String?) : FrameLayout(context) {

        private val textView: QSSkinTextView = QSSkinTextView(context)

        private val lineView: QSSkinView = QSSkinView(context)

        init {
            // TextView
            val padding = 15.dp2px()
            textView.setPadding(padding, 0, padding, 0)
            textView.text = text
            val textViewLp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            textViewLp.gravity = Gravity.CENTER
            addView(textView, textViewLp)
            // LineView
            lineView.setRadius(2.dp2px())
            lineView.setSkinBackgroundColor(0xFF191919, 0xFFFAFAFA)
            val lineViewLp = LayoutParams(22.dp2px(), 3.dp2px())
            lineViewLp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            addView(lineView, lineViewLp)
            // 默认未选中
            isSelected = false
        }

        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            if (selected) {
                textView.setTypeface(Typeface.DEFAULT_BOLD)
                textView.setSkinTextColor(0xFF000000,0xFFFAFAFA)
            } else {
                textView.setTypeface(Typeface.DEFAULT)
                textView.setSkinTextColor(0xFF7D7E80,0xFF999999)
            }
            lineView.visibility = if (selected) View.VISIBLE else View.GONE
        }

    }

    private val binding: JdListenMainViewTabsBinding = JdListenMainViewTabsBinding.inflate(LayoutInflater.from(context), this)

    private val mAllTabs: MutableList<JDListenHotLineTabBean>

    private var mSelectTab: Int

    /**
     * When this is null, a click sends only the QSTrackerClick event.
     */
    private var mScreenAutoTracker: ScreenAutoTracker? = null

    var mListener: ((JDListenHotLineTabBean)->Unit)? = null

    init {
        if (isInEditMode) {
            addTab("守护专线", 0)
            addTab("简单倾诉", 1)
            selectTab(0)
        }
        mSelectTab = -1
        mAllTabs = arrayListOf()
    }

    private fun addTab(text: String?, index: Int) {
        val tabView = TabView(context, text)
        // The tag is the tab's position in mAllTabs, and onClick casts it back to Int, so the
        // order of the child views must match the order of the list.
        tabView.tag = index
        tabView.setOnClickListener(this)
        var lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        binding.tabsContentLayout.addView(tabView, lp)
    }

    /**
     * Tracking runs on every click, including a click on the tab that is already selected, while
     * mListener is called only when selectTab reports a change.
     */
    override fun onClick(v: View) {
        val index = v.tag as Int
        // 获取数据
        val tabBean = mAllTabs[index]
        // track
        QSTrackerClick(this).putItemId(tabBean.tabId).track("type_tab")
        mScreenAutoTracker?.let {
            MineTrackHelper.track(it).put("title", tabBean.title ?: "").track("tab")
        }
        // 选中
        if (selectTab(index)) {
            mListener?.invoke(tabBean)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setTabs(tabs: List<JDListenHotLineTabBean>?) {
        if (tabs.isNullOrEmpty()) {
            return
        }
        mAllTabs.clear()
        mAllTabs.addAll(tabs)
        binding.tabsContentLayout.removeAllViews()
        // This reset happens before new children are added because the old views are gone. Keeping
        // the old index would make selectTab clear a child that may not exist. For example, old
        // index 2 with only two new tabs gives a null child and a failed cast.
        mSelectTab = -1
        for ((index, tabBean) in tabs.withIndex()) {
            addTab(tabBean.title, index)
        }
        // 默认选中第一个
        selectTab(0)
    }

    /**
     * Returns false and changes nothing when index is already selected. A value of -1 means no tab
     * is selected, so there is no previous child to clear.
     */
    private fun selectTab(index: Int): Boolean {
        if (mSelectTab == index) {
            return false
        }
        if (mSelectTab != -1) {
            this.binding.tabsContentLayout.getChildAt(mSelectTab).let {
                it as TabView
                it.isSelected = false
            }
        }
        mSelectTab = index
        this.binding.tabsContentLayout.getChildAt(index).let {
            it as TabView
            it.isSelected = true
        }

        val itemBean = mAllTabs[index]
        // A null or empty des hides both the tip and its bottom line.
        if (TextUtils.isEmpty(itemBean.des)){
            binding.tipView.visibility = View.GONE
            binding.bottomLineView.visibility = View.GONE
        }else{
            binding.tipView.visibility = View.VISIBLE
            binding.bottomLineView.visibility = View.VISIBLE
            HtmlUtil.setHtmlText(binding.tipView,itemBean.des)
        }

        return true
    }

    /**
     * Selects the first tab whose value equals value, and does nothing when value is null or
     * nothing matches. For example, with values [1, 2], a value of 2 selects index 1 and calls
     * mListener only if notify is true. If that tab is already selected, its selected styling is
     * applied again and mListener is not called.
     */
    fun selectTabByValue(value: Int?,notify: Boolean) {
        val index = mAllTabs.run {
            var index = -1
            for ((tabIndex, tabBean) in this.withIndex()) {
                if (value != null && (tabBean.value == value)) {
                    index = tabIndex
                    break
                }
            }
            index
        }
        if (index != -1) {
            if (selectTab(index)) {
                if (notify){
                    mListener?.invoke(mAllTabs[index])
                }
            } else {
                (binding.tabsContentLayout.getChildAt(index) as TabView).isSelected = true
            }
        }
    }

    fun setScreenAutoTracker(tracker: ScreenAutoTracker?) {
        mScreenAutoTracker = tracker
    }

    fun tabSize(): Int {
        return mAllTabs.size
    }
}
