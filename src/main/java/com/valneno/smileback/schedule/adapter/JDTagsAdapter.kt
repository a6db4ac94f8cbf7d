/*
 * Shows each string in the list as one tag row by writing it into the textTag view.
 */
package com.valneno.smileback.schedule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.R

/**
 * 需要显示的标签
 */
class JDTagsAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.jd_schedule_item_consult_tags) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.textTag, "$item")
    }
}
