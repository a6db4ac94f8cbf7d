/*
 * Binds ranked hot-search entries: each row shows a 1-based rank, the name and an optional tag.
 * The top three ranks are coloured by the adapter's type. A click navigates to the entry's link
 * and sends two tracking events whose name also depends on type.
 */
package com.valneno.module.search.page.course

import android.graphics.Typeface
import android.view.View

import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchHotData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemCourseSearchRankItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

/**
 * 搜索 - 排行
 */
class JDCourseSearchRankAdapter :
    BaseQuickAdapter<JDMainSearchHotData, BaseViewHolder>(R.layout.item_course_search_rank_item) {

    /**
     * Loaded once per adapter instance from app assets and reused for every rank number instead of
     * per row.
     */
    private val numberFont: Typeface = Typeface.createFromAsset(
        Utils.getApp().assets,
        "font/D-DIN-Bold.ttf"
    )

    /**
     * "daka", "healing" and "read" get their own colour and event name, while null or any other
     * value uses the default. It is read at bind and click time, so a change only affects rows
     * bound or clicked afterwards.
     */
    var type: String? = null
    override fun convert(helper: BaseViewHolder, item: JDMainSearchHotData?) {
        // Null items are skipped, leaving the recycled row unchanged.
        item ?: return
        val binding = findBinding(ItemCourseSearchRankItemBinding::class.java, helper.itemView)
        binding.textCourseItemName.text = item.name
        binding.textCourseItemTag.visibility =
            if (item.tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textCourseItemTag.text = item.tagName ?: ""
        // adapterPosition is zero-based, so position 0 shows rank 1.
        binding.numberView.text = (helper.adapterPosition + 1).toString()
        binding.numberView.typeface = numberFont
        // Positions 0 to 2 are the top three; position 3 and beyond all share one translucent
        // grey.
        if (helper.adapterPosition > 2) {
            binding.numberView.setTextColor(0xB2999999.toInt())
        } else {
            when (type) {
                "daka" -> {
                    binding.numberView.setTextColor(0xFFBF8669.toInt())
                }
                "healing" -> {
                    binding.numberView.setTextColor(0xFF9090DF.toInt())
                }
                "read" -> {
                    binding.numberView.setTextColor(0xFF73CAAD.toInt())
                }
                else -> {
                    binding.numberView.setTextColor(0xFFCC9133.toInt())
                }
            }
        }
        binding.root.onClick {
            QSRouters.build(mContext).navigation(item.linkUrl)
            val eventName = when (type) {
                "daka" -> "Intermediate_click"
                "healing" -> "selfcure_click"
                "read" -> "readbook_click"
                else -> "course_click"
            }
            QSTrackerSensorsClick.trackButtonClick(it, eventName) {
                put("content", item.name ?: "")
                put("item_id", item.id ?: "")
                put("status", 0)
                // order repeats the displayed 1-based rank. status 0 differs from the 1 to 3 used
                // by the other click fillers in this package.
                put("order", helper.adapterPosition + 1)
            }
            // A second tracker records the same event name with item type course and the item's
            // id.
            QSTrackerClick(it).putItemType("course").putItemId(item.id ?: "").track(eventName)
        }
    }
}
