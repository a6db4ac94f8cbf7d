/*
 * Shows city options as a list in which at most one value is highlighted. For each item, convert
 * compares its value with choiceValue and picks the selected or normal text colour. Callers set
 * choiceValue and then refresh the adapter, because setting the field alone does not redraw
 * anything.
 */
package com.valneno.module.consult.search.adapter

import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.R

class JDConsultCityAdapter(data: MutableList<JDConsultFilterValue>? = null) :
    BaseQuickAdapter<JDConsultFilterValue, BaseViewHolder>(R.layout.jd_consult_item_filter_city_new, data) {

    var choiceValue: JDConsultFilterValue? = null

    override fun convert(helper: BaseViewHolder, item: JDConsultFilterValue?) {
        // The null check keeps every row unhighlighted when no choice exists, even items whose
        // value is itself null. Two items that share one value would both be highlighted.
        if (choiceValue != null && choiceValue?.value == item?.value) {
            helper.setVisible(R.id.tvBalanceIcon, true)
                .setTextColor(R.id.tvBalanceIcon, ContextCompat.getColor(mContext,R.color.jd_consult_filter_item_text_selected))
        } else {
            helper.setVisible(R.id.tvBalanceIcon, false)
                .setTextColor(R.id.tvBalanceIcon, ContextCompat.getColor(mContext,R.color.jd_consult_filter_item_text_normal))
        }
        helper.setText(R.id.tvBalanceIcon, item?.name)
    }
}
