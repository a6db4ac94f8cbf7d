/*
 * Shows filter values as tappable rows in which the first row is an exclusive default and the
 * other rows can be selected together. The current choice lives in selectedInfo, which both the
 * row binding and resetChoiceInfo read and change. Each tap edits that list and then redraws every
 * row, so the colors always follow the list.
 */
package com.valneno.smileback.consult.main.find.filterPop.more

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIResHelper
import kotlinx.android.synthetic.main.jd_consultant_item_time_slot.view.*

/**
 * 时间段
 */
class JDConsultantTimeSlotAdapter(data: MutableList<JDConsultFilterValue>?) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(
        R.layout.jd_consultant_item_time_slot, data
    ) {

    // Built on first access and seeded with the first item, so the first row starts selected if
    // data holds items at that moment.
    val selectedInfo: MutableList<JDConsultFilterValue> by lazy {
        val list = mutableListOf<JDConsultFilterValue>()
        if (!data.isNullOrEmpty()) {
            list.add(data[0])
        }
        list
    }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        val itemView = helper.itemView
        itemView.tvSlotName.text = item?.name
        if (selectedInfo.contains(item)) {
            // Sets the color now and also registers the skin attribute below, so the row follows
            // later skin switches.
            itemView.layoutSlot.setBackgroundColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_filter_pop_item_bg_selected))
            itemView.tvSlotName.setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_filter_pop_item_text_selected))
            itemView.layoutSlot.skin { background(R.attr.jd_skin_consultant_filter_pop_item_bg_selected) }
            itemView.tvSlotName.skin { textColor(R.attr.jd_skin_consultant_filter_pop_item_text_selected) }
        } else {
            itemView.layoutSlot.setBackgroundColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_filter_pop_item_bg_normal))
            itemView.tvSlotName.setTextColor(QMUIResHelper.getAttrColor(mContext, R.attr.jd_skin_consultant_filter_pop_item_text_normal))
            itemView.layoutSlot.skin { background(R.attr.jd_skin_consultant_filter_pop_item_bg_normal) }
            itemView.tvSlotName.skin { textColor(R.attr.jd_skin_consultant_filter_pop_item_text_normal) }
        }
        itemView.onClick {
            if (item != null) {
                val slot = item
                // Tapping the first row drops every other choice and leaves only it.
                if (helper.layoutPosition == 0) {
                    selectedInfo.clear()
                    selectedInfo.add(slot)
                } else {
                    if (!selectedInfo.contains(slot)) {
                        // Picking any other row removes the default: with [A] selected, tapping C
                        // gives [C], and tapping D then gives [C, D].
                        if (selectedInfo.contains(data[0])) {
                            selectedInfo.remove(data[0])
                        }
                        selectedInfo.add(slot)
                    } else {
                        selectedInfo.remove(slot)
                        // Deselecting the last chosen row falls back to the first: with [C]
                        // selected, tapping C gives [A].
                        if (selectedInfo.isEmpty()) { //至少选中一个，不允许全部去掉
                            selectedInfo.add(data[0])
                        }
                    }
                }
                // Redraws every row because one tap can change the state of several rows.
                notifyDataSetChanged()
            }
        }
    }

    fun resetChoiceInfo(list: List<JDConsultFilterValue>?) {
        // Replaces the selection; a null or empty list falls back to the first item, or to nothing
        // when data is empty.
        selectedInfo.clear()
        if (list != null) {
            selectedInfo.addAll(list)
        }
        if (selectedInfo.isEmpty()) { //至少选中一个，不允许全部去掉
            if (data.isNotEmpty()) {
                selectedInfo.add(data[0])
            }
        }
        notifyDataSetChanged()
    }
}
