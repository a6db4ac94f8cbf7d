/*
 * Renders search history as a header row with a clear button and a row of keyword tags in a
 * ZFlowLayout, and reports clicks through two callback properties. Binding a history row first
 * fills the flow layout with every keyword. If that takes more than two lines once laid out,
 * initImageView2 rebuilds it from the first twoLineViewCount keywords plus a fold-down button,
 * retrying with one keyword fewer until it fits. The fold buttons switch between that collapsed
 * form and initImageView, which shows every keyword plus a fold-up button. All builders share
 * mViewList, clearing and refilling it before handing it to the layout.
 */
package com.valneno.module.search.page.consult

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children

import com.blankj.utilcode.util.LogUtils
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDConsultSearchMultiItemEntity
import com.valneno.module.search.view.ZFlowLayout
import com.valneno.smileback.R
import com.open.qskit.extension.onClick
import com.open.qskit.skin.view.QSSkinLinearLayout
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView

class JDConsultSearchAdapter : BaseMultiItemQuickAdapter<JDConsultSearchMultiItemEntity, BaseViewHolder>(null) {
    /**
     * Called when the header's clear icon is tapped.
     */
    var onClickClearHistory: (() -> Unit)? = null
    /**
     * Receives the text found in a tapped keyword tag.
     */
    var onClickHistory: ((keyword: String) -> Unit)? = null

    init {
        addItemType(JDConsultSearchMultiItemEntity.TYPE_HISTORY_HEADER, R.layout.item_main_search_history_header)
        addItemType(JDConsultSearchMultiItemEntity.TYPE_HISTORY_ITEM, R.layout.item_search_history_item)
    }

    /**
     * A null item or an unlisted type binds nothing.
     */
    override fun convert(helper: BaseViewHolder, item: JDConsultSearchMultiItemEntity?) {
        val v = helper.itemView
        when (item?.itemType) {
            JDConsultSearchMultiItemEntity.TYPE_HISTORY_HEADER -> {
                val ivClearHistory = v.findViewById<AppCompatImageView>(R.id.ivClearHistoryMainSearch)
                ivClearHistory.onClick {
                    onClickClearHistory?.invoke()
                }
            }
            JDConsultSearchMultiItemEntity.TYPE_HISTORY_ITEM -> {
                val keywords = item.history
                val labels = v.findViewById<ZFlowLayout>(R.id.flowHistory)
                setHistoryView(keywords, labels)
            }
        }
    }

    /**
     * Shared scratch list for every builder, so it only ever holds the views of the latest build.
     */
    private val mViewList = mutableListOf<View>()

    private fun setHistoryView(
        history: List<String>?,
        flowHistory: ZFlowLayout
    ) {
        mViewList.clear()
        //build view
        history?.forEach {
            val value = it
            val keywordView = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_list_item, flowHistory, false)
            val tv = keywordView.findViewById<TextView>(R.id.textItem)
            tv.text = value

            val layoutHistoryItem = keywordView.findViewById<QSSkinLinearLayout>(R.id.layoutHistoryItem)
            layoutHistoryItem.setSkinBackgroundColor(
                0x0A000000,
                0x0FFFFFFF
            )

            mViewList.add(keywordView)
        }

        flowHistory.children = mViewList

        //  如果是两行，那么判定是否超过两行
        flowHistory.post {
            val lineCount = flowHistory.lineCount
            val twoLineViewCount = flowHistory.twoLineViewCount

            if (lineCount > 2) {
                // 超过两行，添加展开按钮
                initImageView2(history, flowHistory, twoLineViewCount)
            }
        }

        // Tags added later by the fold builders report through this same listener, so taps keep
        // working after folding or unfolding.
        flowHistory.setOnTagClickListener { view, position ->
            val itemString = findViewText(view)
            if (itemString != null) {
                LogUtils.e(itemString)
                onClickHistory?.invoke(itemString)
            }
        }
    }

    /**
     * Searches depth-first and returns the first non-blank TextView text inside a group; a view
     * that is itself a TextView returns its text even when blank.
     */
    private fun findViewText(view: View): String? {
        if (view is TextView) {
            return view.text.toString()
        }
        if (view is ViewGroup) {
            view.children.forEach {
                val tv = findViewText(it)
                if (!tv.isNullOrBlank()) {
                    return tv
                }
            }
        }
        return null
    }

    /**
     * Builds the collapsed form: up to twoLineViewCount keywords followed by a fold-down button
     * that expands to the full list.
     */
    fun initImageView2(
        searchHistory: List<String>?,
        flowHistory: ZFlowLayout,
        twoLineViewCount: Int
    ) {
        mViewList.clear()
        // The list is cleared before the null check, so null history leaves the layout's current
        // children in place.
        searchHistory ?: return
        //最多显示两行的 viewcount
        for (index in 0..twoLineViewCount - 1) {
            if (index < searchHistory.size) {
                val value = searchHistory[index]
                val keywordView =
                    LayoutInflater.from(mContext).inflate(R.layout.item_search_history_list_item, flowHistory, false)
                keywordView.findViewById<QSSkinTextView>(R.id.textItem).text = value

                mViewList.add(keywordView)
            }
        }
        val imgExpectView = LayoutInflater.from(mContext).inflate(R.layout.jd_search_item_fold_down, flowHistory, false)
        imgExpectView.findViewById<QSSkinView>(R.id.layoutContainer).setVisibility(if (flowHistory.twoLineViewSize == 1) View.VISIBLE else View.GONE)
        imgExpectView.onClick {
            initImageView(searchHistory, flowHistory, twoLineViewCount)
        }
        mViewList.add(imgExpectView)
        flowHistory.children = mViewList

        //当只有两行的时候，判断一行最多的是否能容纳，如果不能的话，循环batchcount来移除元素
        flowHistory.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so each build checks only one layout pass; every retry registers
                // its own listener.
                flowHistory.viewTreeObserver.removeOnGlobalLayoutListener(this)
                flowHistory.post {
                    var batchcount = flowHistory.twoLineViewCount
                    var lineCount = flowHistory.lineCount
                    if (lineCount > 2) {
                        batchcount--
                        initImageView2(searchHistory, flowHistory, batchcount)
                    }
                }
            }
        }
        )
    }

    /**
     * Builds the expanded form with every keyword followed by a fold-up button.
     */
    private fun initImageView(searchHistory: List<String>?, flowHistory: ZFlowLayout, twoLineViewCount: Int) {
        mViewList.clear()
        searchHistory ?: return
        for (index in 0..searchHistory.size - 1) {
            val value = searchHistory[index]
            val keywordView = LayoutInflater.from(mContext).inflate(R.layout.item_search_history_list_item, flowHistory, false)
            keywordView.findViewById<QSSkinTextView>(R.id.textItem).text = value

            mViewList.add(keywordView)
        }
        val imgExpectView = LayoutInflater.from(mContext).inflate(R.layout.jd_search_item_fold_up, flowHistory, false)
        imgExpectView.onClick {
            // Passes back the original count, so collapsing again restarts the shrinking loop from
            // that count.
            initImageView2(searchHistory, flowHistory, twoLineViewCount)
        }
        mViewList.add(imgExpectView)
        flowHistory.children = mViewList
    }
}
