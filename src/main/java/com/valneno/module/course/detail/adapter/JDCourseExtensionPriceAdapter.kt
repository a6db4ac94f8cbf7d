/*
 * Shows each course specification as a row with its value, the shared course name and a price, and
 * keeps one chosen row by adapter position. Tapping a row assigns select, whose setter redraws
 * every row so that only the matching check icon is marked, and then passes the index to callback.
 */
package com.valneno.module.course.detail.adapter

import android.graphics.Color
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.databinding.JdCourseOvertimeTipsListItemBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.skin.QSSkinManager

class JDCourseExtensionPriceAdapter(val callback: (select: Int) -> Unit) : BaseQuickAdapter<JDCourseBaseInfo.Specification, BaseViewHolder>(R.layout.jd_course_overtime_tips_list_item) {

    var courseName: String? = null

    /**
     * Holds the adapter position of the chosen row, or -1 when none is chosen. The setter ignores
     * repeated values, so tapping a row that is already chosen neither redraws nor calls callback
     * again.
     */
    var select = -1
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
                callback.invoke(value)
            }
        }

    override fun convert(helper: BaseViewHolder, item: JDCourseBaseInfo.Specification?) {
        item ?: return
        val vb = helper.itemView.findBinding<JdCourseOvertimeTipsListItemBinding>()
        // Captured at bind time and reused by the click handler below, so a tap reports the index
        // the row was last bound with.
        val pos = helper.adapterPosition
        vb.textItemIntro.text = item.specification_value
        vb.textItemName.text = courseName ?: ""
        vb.textItemPrice.text = "¥" + FormatUtil.formatPrice(item.price)
        vb.imgItemCheck.isSelected = pos == select
        // Consume taps on the name so they don't select the item
        vb.textItemName.setOnClickListener { }
        vb.textItemName.setExpandedDrawableRes(R.drawable.jd_course_coupon_arrow_down, 2f, 9f, 9f)
        if (QSSkinManager.isDarkSkin(mContext)) {
            vb.textItemName.setTextColor(Color.parseColor("#999999"))
        } else {
            vb.textItemName.setTextColor(Color.parseColor("#808080"))
        }
        vb.root.onClick {
            select = pos
        }
    }
}
