/*
 * Shows each string after its 1-based row number, zero-padded below 10, so row 0 reads "01：text"
 * and row 11 reads "12：text".
 */
package com.valneno.module.testing.scale.adapter

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R

class JDTestScaleSheetAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.jd_test_scale_sheet_item) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        if ((helper.layoutPosition + 1) < 10) {
            helper.setText(R.id.testSheetItem, "0" + (helper.layoutPosition + 1) + "：" +item)
        } else {
            helper.setText(R.id.testSheetItem, (helper.layoutPosition + 1).toString() + "：" +item)
        }
    }
}
