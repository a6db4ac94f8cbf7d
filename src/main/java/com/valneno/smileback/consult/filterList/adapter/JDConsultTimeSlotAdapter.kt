/*
 * Drives a slot selection list whose first entry acts as an "all" option that excludes the others.
 * The chosen entries live in selectedInfo. convert colors each row by whether it is in that list,
 * and its click handler edits the list and then rebinds every row. resetChoiceInfo replaces the
 * list from outside. When a change would leave nothing selected, the first item is put back.
 */
package com.valneno.smileback.consult.filterList.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
时间段筛选列表 适配器
 */
class JDConsultTimeSlotAdapter(data: MutableList<JDConsultFilterValue>?) : BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_time_slot, data) {

    /**
     * Reads the list passed to the constructor, so a null or empty list leaves the selection empty
     * until resetChoiceInfo runs.
     */
    val selectedInfo by lazy {
        mutableListOf<JDConsultFilterValue>().apply {
            data?.let {
                if (it.isNotEmpty()) {
                    add(it[0])
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        val itemView = helper.itemView

        itemView.findViewById<AppCompatTextView>(R.id.tvSlotName).let {
            it.text = item?.name
        }

        // Both branches set every color because recycled views keep the colors of the item they
        // showed before.
        if (selectedInfo.contains(item)) {
            itemView.findViewById<QMUILinearLayout>(R.id.layoutSlot).let {
                it.setBorderColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_border_selected))
                it.setBackgroundColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_bg_selected))
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvSlotName).let {
                it.setTextColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_text_selected))
            }
        } else {
            itemView.findViewById<QMUILinearLayout>(R.id.layoutSlot).let {
                it.setBorderColor(ContextCompat.getColor(mContext, R.color.transparent))
                it.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
            }

            itemView.findViewById<AppCompatTextView>(R.id.tvSlotName).let {
                it.setTextColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_text_normal))
            }
        }

        itemView.onClick {
            item?.let {
                // 全部 单独处理
                if (helper.layoutPosition == 0) {
                    selectedInfo.clear()
                    selectedInfo.add(it)
                } else {
                    if (!selectedInfo.contains(it)) {
                        // Picking a specific slot drops the first entry, so [all] plus a tap on
                        // slot2 gives [slot2].
                        if (selectedInfo.contains(data[0])) {
                            selectedInfo.remove(data[0])
                        }
                        selectedInfo.add(it)
                    } else {
                        selectedInfo.remove(it)
                        // Deselecting the last specific slot falls back to the first entry.
                        if (selectedInfo.isEmpty()) {
                            selectedInfo.add(data[0])
                        }
                    }
                }

                // A full refresh is needed because a tap can change the style of other rows, such
                // as the first one.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 重置筛选信息
     */
    fun resetChoiceInfo(selectInfo: MutableList<JDConsultFilterValue>?) {
        selectedInfo.clear()
        selectInfo?.let {
            selectedInfo.addAll(it)
        }
        if (selectedInfo.isEmpty()) {
            if (data.isNotEmpty()) {
                selectedInfo.add(data[0])
            }
        }

        notifyDataSetChanged()
    }
}
