/*
 * Shows date chips for the consultation time filter, splitting each value on "-" to fill the
 * month, day and weekday texts. Selection is held in selectedInfo and allows several chips at
 * once. Each click toggles that chip's membership and redraws only that chip. resetChoiceInfo
 * replaces the whole selection and redraws every chip.
 */
package com.valneno.smileback.consult.filterList.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.open.qskit.extension.onClick
import com.open.qskit.utils.DateUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * 咨询时段
 */
class JDConsultTimeDayAdapter(data: List<JDConsultFilterValue>?) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_time_day, data) {

    /**
     * Public, so the chosen values can be read outside the adapter. Membership uses
     * JDConsultFilterValue equality.
     */
    val selectedInfo: MutableList<JDConsultFilterValue> = mutableListOf()
    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        with(helper.itemView) {
            val strList = item?.value?.split("-")
            // Only a value with exactly three dash-separated parts is shown: "A-B-C" gives month
            // "B月" and day "C", and any other shape blanks all three texts so a recycled chip
            // shows nothing stale.
            if (strList != null && strList.size == 3) {
                findViewById<AppCompatTextView>(R.id.tvMonth).text = "${strList[1]}月"
                findViewById<AppCompatTextView>(R.id.tvDay).text = strList[2]
                findViewById<AppCompatTextView>(R.id.tvWeek).text =
                    DateUtils.getWeek(item!!.value)
            } else {
                findViewById<AppCompatTextView>(R.id.tvMonth).text = null
                findViewById<AppCompatTextView>(R.id.tvDay).text = null
                findViewById<AppCompatTextView>(R.id.tvWeek).text = null
            }

            // A null item is never contained, so it is drawn unselected with transparent border
            // and background.
            if (selectedInfo.contains(item)) {
                findViewById<QMUILinearLayout>(R.id.layoutData)
                    .setBorderColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_border_selected))
                findViewById<QMUILinearLayout>(R.id.layoutData)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_bg_selected))
            } else {
                findViewById<QMUILinearLayout>(R.id.layoutData)
                    .setBorderColor(ContextCompat.getColor(mContext, R.color.transparent))
                findViewById<QMUILinearLayout>(R.id.layoutData)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
            }

            // The listener is reattached on every bind and captures this item and holder.
            onClick {
                item ?: return@onClick
                if (selectedInfo.contains(item)) {
                    selectedInfo.remove(item)
                } else {
                    selectedInfo.add(item)
                }

                // layoutPosition is read at click time, so the rebind reaches this chip even after
                // the list has shifted.
                notifyItemChanged(helper.layoutPosition)
            }
        }
    }

    /**
     * Clears the selection and then adds the given elements to the adapter's own list; a null list
     * leaves nothing selected, and notifyDataSetChanged redraws every chip.
     */
    fun resetChoiceInfo(list: List<JDConsultFilterValue>?) {
        selectedInfo.clear()
        list?.let { selectedInfo.addAll(it) }
        notifyDataSetChanged()
    }

}
