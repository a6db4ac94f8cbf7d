/*
 * Binds each science text result row. The title goes to the caller's keyword function, an optional
 * tag label is shown, and a tap first reports the item to onItemClick and then routes to its
 * linkUrl.
 */
package com.valneno.module.search.page.main.adapter

import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDSearchMainScienceData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemMainSearchScienceTextBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

/**
 * 说明：列表
 */
class JDSearchScienceTextAdapter(
    private val setKeywordTextListener: ((TextView, String?) -> Unit),
    private val onItemClick: (View, JDSearchMainScienceData.Item) -> Unit
) : BaseQuickAdapter<JDSearchMainScienceData.Item, BaseViewHolder>(
    R.layout.item_main_search_science_text
) {

    override fun convert(helper: BaseViewHolder, item: JDSearchMainScienceData.Item?) {
        val data = item ?: return
        helper.itemView.findBinding<ItemMainSearchScienceTextBinding>().apply {
            // lineView is hidden only for layout position 0. For example, position 0 has no line,
            // while positions 1 and 2 show one.
            lineView.isVisible = helper.layoutPosition != 0
            setKeywordTextListener.invoke(textView, data.title)
            tagView.text = data.tagName()
            // The tag view is hidden when tagName() is empty or whitespace only, so no blank label
            // appears.
            tagView.isVisible = !data.tagName().isBlank()

            root.onClick {
                // The callback runs before navigation, so the caller sees the click first.
                onItemClick.invoke(it, data)
                QSRouters.build(it.context).navigation(data.linkUrl)
            }
        }
    }

}
