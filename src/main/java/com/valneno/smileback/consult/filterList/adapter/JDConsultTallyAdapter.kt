/*
 * Shows filter tag values as chips and highlights those contained in selectedValues, a list the
 * constructor receives. The adapter has no click handling and never changes that list, so the
 * highlighting follows whatever the list holds when a row is bound. Membership uses contains, so
 * JDConsultFilterValue equality decides which chips look selected.
 */
package com.valneno.smileback.consult.filterList.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 标签筛选
 */
class JDConsultTallyAdapter(data: List<JDConsultFilterValue>?, val selectedValues: List<JDConsultFilterValue>) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_filter_tally, data) {

    /**
     * Converted from 20dp once, on first access, and then reused for every bind.
     */
    private val space by lazy { QMUIDisplayHelper.dp2px(mContext, 20) }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        with(helper.itemView) {
            findViewById<AppCompatTextView>(R.id.tvTallyName).text = item?.name
            val layoutParams = layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                // Every chip gets the same start gap, so consecutive chips sit 20dp apart.
                layoutParams.marginStart = space
                // Only the final position gets an end gap; with four tags, position 3 gets 20dp
                // and the others 0.
                layoutParams.marginEnd = if (helper.layoutPosition == data.size - 1) space else 0
            }

            // A null item is always drawn in the normal colours, and both branches set background
            // and text colour so recycled chips are fully reset.
            if (item != null && selectedValues.contains(item)) {
                findViewById<QMUILinearLayout>(R.id.layoutTally)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_tally_item_bg_selected))
                findViewById<AppCompatTextView>(R.id.tvTallyName)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_tally_item_text_selected))
            } else {
                findViewById<QMUILinearLayout>(R.id.layoutTally)
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_tally_item_bg_normal))
                findViewById<AppCompatTextView>(R.id.tvTallyName)
                    .setTextColor(ContextCompat.getColor(mContext, R.color.jd_consult_filter_tally_item_text_normal))
            }
        }
    }
}
