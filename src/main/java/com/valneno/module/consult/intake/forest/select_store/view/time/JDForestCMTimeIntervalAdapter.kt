/*
 * Shows time intervals as hour cells that the user can select, and highlights the cell whose id
 * matches selectInterval. Setting selectInterval redraws every row. Loading a new list clears the
 * selection first, so an old pick never carries over. Each cell sets a fixed light color and then
 * a skin attribute, and only the last row gets extra bottom spacing.
 */
package com.valneno.module.consult.intake.forest.select_store.view.time

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeDayInterval
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemForestCmTimeSelectorHourBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findOrCreateBinding
import com.qmuiteam.qmui.kotlin.skin

class JDForestCMTimeIntervalAdapter :
    BaseQuickAdapter<JDForestTimeDayInterval, BaseViewHolder>(R.layout.consult_item_forest_cm_time_selector_hour) {

    /**
     * Any assignment refreshes the whole list, so changing the selection rebinds every visible
     * cell.
     */
    var selectInterval : JDForestTimeDayInterval? = null

        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDForestTimeDayInterval?) {
        // Matches by id, not by identity. The null check means no item is marked selected when
        // nothing is chosen, even an item whose id is null.
        val selected = selectInterval != null && selectInterval?.id == item?.id

        val binding = helper.itemView.findOrCreateBinding<ConsultItemForestCmTimeSelectorHourBinding>()

        val layoutParams = binding.root.layoutParams

        if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
            // The margin is set on every bind, not only on the last row: a recycled view that was
            // once last would otherwise keep its 10dp margin in another position.
            layoutParams.bottomMargin = if (helper.layoutPosition == itemCount - 1) 10.dp2px() else 0
        }


        binding.tvTimeIntervalText.text = item?.startFormat

        if (selected) {
            // The border color attribute is the same in both branches, so the 1dp versus 0 width
            // alone shows or hides the border.
            binding.layoutTimeInterval.setBorderWidth(1.dp2px())
            binding.tvTimeIntervalText.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consultant_detail_hour_text_selected_light))
            binding.tvTimeIntervalText.skin { textColor(R.attr.jd_skin_consultant_detail_hour_text_selected) }

            binding.layoutTimeInterval.setBackgroundResource(R.color.jd_skin_consultant_detail_hour_bg_selected_light)
            binding.layoutTimeInterval.skin {
                background(R.attr.jd_skin_consultant_detail_hour_bg_selected)
                border(R.attr.jd_skin_consultant_detail_hour_text_selected)
            }

        } else {
            binding.layoutTimeInterval.setBorderWidth(0)
            binding.tvTimeIntervalText.setTextColor(ContextCompat.getColor(mContext, R.color.jd_skin_consultant_detail_hour_text_normal_light))
            binding.tvTimeIntervalText.skin { textColor(R.attr.jd_skin_consultant_detail_hour_text_normal) }

            binding.layoutTimeInterval.setBackgroundResource(R.color.jd_skin_consultant_detail_hour_bg_normal_light)
            binding.layoutTimeInterval.skin {
                background(R.attr.jd_skin_consultant_detail_hour_bg_normal)
                border(R.attr.jd_skin_consultant_detail_hour_text_selected)
            }
        }
    }

    override fun setNewData(data: MutableList<JDForestTimeDayInterval>?) {
        // Cleared before super loads the data, so no item in the new list starts out selected.
        selectInterval = null
        super.setNewData(data)
    }
}
