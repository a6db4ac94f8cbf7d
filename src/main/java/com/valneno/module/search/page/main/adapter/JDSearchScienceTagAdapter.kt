/*
 * Binds each science tag row. The row's TextView and the tag text go to a caller-supplied
 * function, so the caller decides how the keyword is shown, and tapping the row routes to the
 * tag's URL through QSRouters.
 */
package com.valneno.module.search.page.main.adapter

import android.widget.TextView

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDSearchMainScienceData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemMainSearchScienceTagBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters

/**
 * 说明：列表
 */
class JDSearchScienceTagAdapter(
    private val setKeywordTextListener: ((TextView, String?) -> Unit)
) : BaseQuickAdapter<JDSearchMainScienceData.Tag, BaseViewHolder>(
    R.layout.item_main_search_science_tag
) {

    override fun convert(helper: BaseViewHolder, item: JDSearchMainScienceData.Tag?) {
        // A null item returns early, so the row keeps whatever a previous bind set on it.
        val data = item ?: return
        helper.itemView.findBinding<ItemMainSearchScienceTagBinding>().apply {
            setKeywordTextListener.invoke(textView, data.tag)
            // The click handler captures this item's tagUrl, and each rebind sets a new one.
            root.onClick {
                QSRouters.build(it.context).navigation(data.tagUrl)
            }
        }
    }

}
