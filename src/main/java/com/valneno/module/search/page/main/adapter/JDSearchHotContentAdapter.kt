/*
 * Binds each hot psychology content entry to a ranked row with a title, an optional tag and a rank
 * number. Clicking a row first reports "psychology_click" with its name, id and rank, then routes
 * to the item's link.
 */
package com.valneno.module.search.page.main.adapter

import android.graphics.Typeface
import android.view.View
import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchHotData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMainSearchContentItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDSearchHotContentAdapter : BaseQuickAdapter<JDMainSearchHotData, BaseViewHolder>(R.layout.jd_main_search_content_item) {

    private val numberFont = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")

    override fun convert(helper: BaseViewHolder, item: JDMainSearchHotData?) {
        val data = item ?: return
        val binding = findBinding(JdMainSearchContentItemBinding::class.java, helper.itemView)
        binding.titleView.text = data.name
        // The tag is hidden when null or empty, and its text is reset to empty so a recycled row
        // never keeps an old tag.
        binding.tagView.visibility = if (data.tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tagView.text = data.tagName ?: ""
        binding.numberView.text = (helper.adapterPosition + 1).toString()
        binding.numberView.typeface = numberFont
        // Only the first three positions use the accent color, and later ranks are grayed.
        if (helper.adapterPosition > 2) {
            binding.numberView.setTextColor(0xB2999999.toInt())
        } else {
            binding.numberView.setTextColor(0xFF6186BD.toInt())
        }
        binding.root.onClick {
            // The order value is read from adapterPosition at click time, so it reflects the row's
            // position when tapped, not when bound.
            QSTrackerSensorsClick.trackButtonClick(it, "psychology_click") {
                put("content", data.name)
                put("item_id", data.id)
                put("status", 0)
                put("order", helper.adapterPosition + 1)
            }
            QSRouters.build(mContext).navigation(data.linkUrl)
        }
    }
}
