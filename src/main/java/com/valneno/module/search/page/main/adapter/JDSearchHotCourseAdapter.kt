/*
 * Binds hot course-type entries to ranked rows with a name, an optional tag and a rank number
 * whose top-three color depends on the adapter's type field. On click, the row first navigates to
 * the item's link. The same type field then picks the event name sent to both trackers, together
 * with the "course" item type.
 */
package com.valneno.module.search.page.main.adapter

import android.graphics.Typeface
import android.view.View
import com.blankj.utilcode.util.Utils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.search.bean.JDMainSearchHotData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdMainSearchCourseItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDSearchHotCourseAdapter : BaseQuickAdapter<JDMainSearchHotData, BaseViewHolder>(R.layout.jd_main_search_course_item) {

    private val numberFont = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")

    /**
     * Set by the owner of the adapter and read both when binding (color) and inside the click
     * listener (event name). A change therefore affects later taps even on rows already bound.
     * Unrecognized or null values fall back to the default color and "course_click".
     */
    var type: String? = null

    override fun convert(helper: BaseViewHolder, item: JDMainSearchHotData?) {
        this.type = type
        val data = item ?: return
        val binding = findBinding(JdMainSearchCourseItemBinding::class.java, helper.itemView)
        binding.textCourseItemName.text = data.name
        binding.textCourseItemTag.visibility = if (data.tagName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textCourseItemTag.text = data.tagName ?: ""
        binding.numberView.text = (helper.adapterPosition + 1).toString()
        binding.numberView.typeface = numberFont
        // Ranks 4 and beyond are grayed regardless of type.
        if (helper.adapterPosition > 2) {
            binding.numberView.setTextColor(0xB2999999.toInt())
        } else {
            binding.numberView.setTextColor(when (type) {
                "healing" -> 0xFF9090DF.toInt()
                "read" -> 0xFF73CAAD.toInt()
                "daka" -> 0xFFBF8669.toInt()
                else -> 0xFFCC9133.toInt()
            })
        }
        binding.root.onClick {

            QSRouters.build(mContext).navigation(data.linkUrl)

            // For example, type "read" yields "readbook_click" for both trackers.
            val trackName = when (type) {
                "healing" -> "selfcure_click"
                "read" -> "readbook_click"
                "daka" -> "Intermediate_click"
                else -> "course_click"
            }

            QSTrackerSensorsClick.trackButtonClick(it, trackName) {
                put("content", data.name ?: "")
                put("item_id", data.id ?: "")
                put("status", 0)
                put("order", helper.adapterPosition + 1)
            }

            QSTrackerClick(it)
                    .putItemType("course")
                    .putItemId(data.id ?: "")
                    .track(trackName)
        }
    }
}
