/*
 * Shows a row of date cells in which any number can be picked, keeping the picks in selectedInfo.
 * Each bind fills the month, day and weekday from the item's value, paints the cell by whether it
 * is selected, and wires a click that toggles the item and redraws only that row. resetChoiceInfo
 * replaces the whole selection from outside and redraws every row.
 */
package com.valneno.module.consult.search.adapter

import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultItemTimeDayBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils

class JDConsultTimeDayAdapter(data: MutableList<JDConsultFilterValue>?) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_time_day, data) {

    val selectedInfo by lazy { mutableListOf<JDConsultFilterValue>() }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        val binding = helper.itemView.findBinding(JdConsultItemTimeDayBinding::class.java)
        val split = item?.value?.split("-")
        // Only a value with exactly three dash-separated parts is shown: the second part plus "月"
        // becomes the month text and the third part the day. Anything else clears all three
        // fields, so a recycled view shows no stale date.
        if (split != null && split.size == 3) {
            binding.tvMonth.text = "${split[1]}月"
            binding.tvDay.text = "${split[2]}"
            binding.tvWeek.text = DateUtils.getWeek(item!!.value)
        } else {
            binding.tvMonth.text = null
            binding.tvDay.text = null
            binding.tvWeek.text = null
        }

        if (selectedInfo.contains(item)) {
            binding.layoutData.setBorderColor(ContextCompat.getColor(mContext,R.color.jd_consult_filter_item_border_selected))
            binding.layoutData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_bg_selected))
        } else {
            binding.layoutData.setBorderColor(ContextCompat.getColor(mContext,com.qiyukf.unicorn.R.color.ysf_blue_9ac0fe))
            binding.layoutData.setBackgroundColor(ContextCompat.getColor(mContext,com.qiyukf.unicorn.R.color.ysf_blue_9ac0fe))
        }
        //扩大点击区域
        binding.root.onClick {
            // The listener is set again on every bind and captures this item and holder. A null
            // item makes the click do nothing.
            item?.apply {
                //多选
                if (selectedInfo.contains(item)) {
                    selectedInfo.remove(item)
                } else {
                    selectedInfo.add(item)
                }
                // Only the tapped row is refreshed, since only its own selection state changed.
                notifyItemChanged(helper.layoutPosition)
            }
        }
    }

    /**
     * The list is cleared before copying, so the new picks replace the old selection instead of
     * merging with it, and passing null leaves nothing selected. The elements are copied into
     * selectedInfo, so later changes to the caller's list do not affect it.
     */
    fun resetChoiceInfo(choiceInfo: MutableList<JDConsultFilterValue>?) {
        selectedInfo.clear()
        choiceInfo?.also { selectedInfo.addAll(it) }
        notifyDataSetChanged()
    }
}
