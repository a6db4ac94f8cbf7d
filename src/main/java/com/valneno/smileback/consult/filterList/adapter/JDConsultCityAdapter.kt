/*
 * Draws city filter rows and marks the one whose value matches `choiceValue` with a tag icon and
 * the selected text colour. Assigning `choiceValue` does not redraw rows by itself; rows show the
 * new choice only when they are bound again.
 */
package com.valneno.smileback.consult.filterList.adapter

import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue

class JDConsultCityAdapter(data: MutableList<JDConsultFilterValue>? = null) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_filter_city, data) {

    /**
     *  选择的值
     */
    var choiceValue: JDConsultFilterValue? = null

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        // Matching compares `value` fields, not object identity. With no choice set, nothing is
        // marked. Once a choice exists, every item sharing its value is marked, including null
        // values.
        if (choiceValue != null && choiceValue?.value == item?.value) {
            helper.setVisible(R.id.ivChoiceTag, true)
                .setTextColor(R.id.tvCityName, ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_text_selected))
        } else {
            // Both the tag and the colour are reset here because recycled holders may still show a
            // previous selection.
            helper.setVisible(R.id.ivChoiceTag, false)
                .setTextColor(R.id.tvCityName, ContextCompat.getColor(mContext, R.color.jd_consult_filter_item_text_normal))
        }
        helper.setText(R.id.tvCityName, item?.name)
    }
}
