/*
 * Wraps a QMUITabSegment with detail and catalogue tabs plus an optional evaluate tab. Clicks are
 * turned into calls on this view's own OnTabClickListener according to the tab index. initTab
 * builds the tabs and records whether evaluate exists, so it must run before the select methods.
 * Each select method changes the selection only when it differs from the current one.
 */
package com.valneno.smileback.module.course.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.valneno.smileback.R
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.qmuiteam.qmui.widget.tab.QMUITabView

class JDTabLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), QMUITabSegment.OnTabClickListener {

    private val tabView: QMUITabSegment
    /**
     * Set by initTab; selectEvaluateTab checks it before selecting index 2.
     */
    private var mHasEvaluate = false

    private var mListener: OnTabClickListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.course_view_tab_layout, this)
        tabView = findViewById(R.id.course_tab_view)
        tabView.setOnTabClickListener(this)
    }

    fun initTab(hasEvaluate: Boolean) {
        mHasEvaluate = hasEvaluate
        // Clears the earlier tab state before the tabs are added again, so repeated calls rebuild
        // rather than append.
        tabView.reset()
        val resources = this.resources
        // One builder is shared and only its text changes, so every tab gets the same colors and
        // bold typeface.
        val builder = tabView.tabBuilder()
                .setColor(resources.getColor(R.color.main), resources.getColor(R.color.title))
                .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.defaultFromStyle(Typeface.BOLD))
        tabView.addTab(builder.setText(resources.getText(R.string.jd_course_detail)).build(context))
        tabView.addTab(builder.setText(resources.getText(R.string.jd_course_catalogue)).build(context))
        if (hasEvaluate) {
            tabView.addTab(builder.setText(resources.getText(R.string.jd_course_evaluate)).build(context))
        }
        // Applies the added tabs to the segment.
        tabView.notifyDataChanged()
    }

    override fun onTabClick(view: QMUITabView, index: Int): Boolean {
        mListener?.apply {
            // Maps by position: 0 goes to detail, 1 to catalogue, and any other index to evaluate.
            when (index) {
                0 -> onDetailClick()
                1 -> onCatalogClick()
                else -> onEvaluateClick()
            }
        }
        // The click still selects the tab.
        return false
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        mListener = listener
    }

    fun selectDetailTab() {
        if (tabView.selectedIndex != 0) {
            tabView.selectTab(0, true, false)
        }
    }

    fun selectCatalogueTab() {
        if (tabView.selectedIndex != 1) {
            tabView.selectTab(1, true, false)
        }
    }

    fun selectEvaluateTab() {
        // Without the evaluate tab there is no index 2, so the call is skipped.
        if (mHasEvaluate && tabView.selectedIndex != 2) {
            tabView.selectTab(2, true, false)
        }
    }

    /**
     * Owner callback, with one method per tab position.
     */
    interface OnTabClickListener {
        fun onDetailClick()
        fun onCatalogClick()
        fun onEvaluateClick()
    }

}
