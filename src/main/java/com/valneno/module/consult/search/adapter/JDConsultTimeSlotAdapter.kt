/*
 * Shows a list of filter values as time slots that can be selected together, where the first entry
 * is an exclusive choice. The selection set `selectedInfo` starts with the first entry. Each bind
 * styles its row by whether the item is in that set. Taps change the set and redraw the whole
 * list, and `resetChoiceInfo` replaces the set from outside.
 */
package com.valneno.module.consult.search.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultItemTimeSlotBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.onClick

class JDConsultTimeSlotAdapter(data: MutableList<JDConsultFilterValue>?) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_time_slot, data) {

    /**
     * Built from the constructor's list the first time it is read, so it holds just the first
     * entry, or nothing when that list is null or empty.
     */
    val selectedInfo by lazy {
        val selectedInfo = mutableListOf<JDConsultFilterValue>()
        data?.let {
            if (it.isNotEmpty()) {
                selectedInfo.add(it[0])
            }
        }
        return@lazy selectedInfo
    }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        helper.itemView.findBinding(JdConsultItemTimeSlotBinding::class.java)!!.apply {
            tvSlotName.text = item?.name
            // The style comes only from membership in `selectedInfo`, so every row must be rebound
            // after the set changes.
            if (selectedInfo.contains(item)) {
                layoutSlot.setBorderColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_border_selected))
                layoutSlot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_bg_selected))
                tvSlotName.setTextColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_text_selected))
            } else {
                layoutSlot.setBorderColor(ContextCompat.getColor(mContext, com.qiyukf.unicorn.R.color.ysf_blue_9ac0fe))
                layoutSlot.setBackgroundColor(ContextCompat.getColor(mContext, com.qiyukf.unicorn.R.color.ysf_blue_9ac0fe))
                tvSlotName.setTextColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_text_normal))
            }

            root.onClick {
                item?.let {
                    // The first entry is exclusive; any other choice replaces it, and it returns when nothing else is left
                    if (helper.layoutPosition == 0) {
                        selectedInfo.clear()
                        selectedInfo.add(item)
                    } else {
                        if (!selectedInfo.contains(item)) {
                            // Example: the set is [first] and item B is tapped, so first is
                            // removed and the set becomes [B]. Tapping B again empties the set,
                            // and first is added back.
                            if (selectedInfo.contains(data[0])) {
                                selectedInfo.remove(data[0])
                            }
                            selectedInfo.add(item)
                        } else {
                            selectedInfo.remove(item)
                            if (selectedInfo.isEmpty()) {
                                selectedInfo.add(data[0])
                            }
                        }
                    }
                    // The whole list is redrawn because a tap can also change the first row, not
                    // just the tapped one.
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A null or empty `newInfo` falls back to the first entry. If the adapter has no data, the set
     * is left empty.
     */
    fun resetChoiceInfo(newInfo: List<JDConsultFilterValue>?) {
        selectedInfo.clear()
        newInfo?.let {
            selectedInfo.addAll(newInfo)
        }
        if (selectedInfo.isEmpty()) {
            if (data.isNotEmpty()) {
                selectedInfo.add(data[0])
            }
        }
        notifyDataSetChanged()
    }
}
