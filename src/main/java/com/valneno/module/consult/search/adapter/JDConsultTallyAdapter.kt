/*
 * Renders filter tags in a row, colouring each one as selected or normal depending on whether it
 * appears in selectedValues. The selection list belongs to the caller and is only read here, so
 * toggling tags and refreshing the adapter both happen outside this class. Each item also gets
 * horizontal margins so that the row is padded at both ends.
 */
package com.valneno.module.consult.search.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.R
import com.valneno.smileback.databinding.JdConsultItemFilterTallyBinding
import com.open.qskit.extension.findBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDConsultTallyAdapter(data: MutableList<JDConsultFilterValue>?, val selectedValues: MutableList<JDConsultFilterValue>) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_filter_tally, data) {

    /**
     * Converts 20dp to pixels once, on the first bind, because the conversion needs mContext.
     */
    private val space by lazy { QMUIDisplayHelper.dp2px(mContext, 20) }

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        val binding =
            helper.itemView.findBinding(JdConsultItemFilterTallyBinding::class.java)
        binding.tvTallyName.text = item?.name
        binding.root.layoutParams?.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                // Every item gets the start gap, but only the last one also gets the end gap. With
                // three items, position 2 has space on both sides, while positions 0 and 1 have it
                // only at the start. The end margin is set back to 0 in the other case because
                // views are recycled.
                marginStart = space
                marginEnd = if (helper.layoutPosition == data.size - 1) {
                    space
                } else {
                    0
                }
            }
        }
        // Membership is checked with the list's contains, so a match follows
        // JDConsultFilterValue's equality.
        if (item != null && selectedValues.contains(item)) {
            binding.layoutTally.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.jd_consult_filter_tally_item_bg_selected
                )
            )
            binding.tvTallyName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.jd_consult_filter_tally_item_text_selected
                )
            )
        } else {
            binding.layoutTally.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.jd_consult_filter_tally_item_bg_normal
                )
            )
            binding.tvTallyName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.jd_consult_filter_tally_item_text_normal
                )
            )
        }
    }
}
