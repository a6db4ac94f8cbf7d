/*
 * Drives a multi-select list of dates. Each row shows a month, a day and a weekday taken from its
 * value string, and tapping a row toggles it in selectedInfo and redraws only that row.
 * resetChoiceInfo replaces the whole selection and redraws every row. Callers use it to set a
 * starting or cleared selection and read selectedInfo for the current one. Selection is tested
 * with contains, so it relies on JDConsultFilterValue's equals.
 */
package com.valneno.module.consult.center.consultants.filterPop.time

import android.content.Context
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantItemTimeDayBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils

class JDConsultantTimeDayAdapter(data: MutableList<JDConsultFilterValue>?) :
    BaseQuickAdapter<JDConsultFilterValue, BaseQuickViewBindingHolder2<JdConsultantItemTimeDayBinding>>(
        data ?: arrayListOf()
    ) {

    /**
     * This list is the selection state shared by resetChoiceInfo, binding and the click handler.
     */
    val selectedInfo by lazy {
        mutableListOf<JDConsultFilterValue>()
    }

    /**
     * A null list leaves the selection empty.
     */
    fun resetChoiceInfo(list: List<JDConsultFilterValue>?) {
        this.selectedInfo.clear()
        if (list != null) {
            this.selectedInfo.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<JdConsultantItemTimeDayBinding> {
        return BaseQuickViewBindingHolder2(JdConsultantItemTimeDayBinding::inflate, parent)
    }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdConsultantItemTimeDayBinding>,
        position: Int,
        item: JDConsultFilterValue?
    ) {
        holder.binding.apply {
            val monthAndDayArray = item?.value?.split("-")
            // The value must split on "-" into exactly three parts. The second part plus 月 becomes
            // the month and the third part becomes the day, with leading zeros kept because
            // nothing is parsed. Any other shape takes the else branch.
            if (monthAndDayArray != null && monthAndDayArray.size == 3) {
                tvMonth.text = monthAndDayArray[1] + "月"
                tvDay.text = monthAndDayArray[2]
                tvWeek.text = DateUtils.getWeek(item?.value)
            } else {
                // Rows are recycled, so the texts are cleared to stop a bad value from showing an
                // earlier row's date.
                tvMonth.text = null
                tvDay.text = null
                tvWeek.text = null
            }
            if (selectedInfo.contains(item)) {
                layoutData.setSkinBackgroundColor(0xff171d33, 0xfff5b9be)
                tvDay.setSkinTextColor(0xfffafafa, 0xff19191a)
                tvWeek.setSkinTextColor(0xfffafafa, 0xff19191a)
            } else {
                layoutData.setSkinBackgroundColor(0x00, 0x00)
                tvDay.setSkinTextColor(0xff19191a, 0xfffafafa)
                tvWeek.setSkinTextColor(0xff19191a, 0xfffafafa)
            }
            // The listener is set again on every bind and captures that bind's position, which
            // notifyItemChanged then uses to redraw just this row.
            root.onClick {
                item?.let {
                    if (selectedInfo.contains(it)) {
                        selectedInfo.remove(it)
                    } else {
                        selectedInfo.add(it)
                    }
                    notifyItemChanged(position)
                }
            }
        }
    }
}
