/*
 * Binds testing-result cards: each shows a score, total, title and description. Even and odd data
 * positions get padding on opposite sides. A tap opens the result screen for that test and then
 * sends two tracking events through the shared trackHelper.
 */
package com.valneno.module.consult.intake.online.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.online.mine.bean.JDIntakeCenterMineData
import com.valneno.module.testing.scale.JDTestScaleResultActivity
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDIntakeCenterMineTestingAdapter(val trackHelper: JDConsultTrackHelper) : BaseQuickAdapter<JDIntakeCenterMineData.Testing, BaseViewHolder>(R.layout.consult_item_intake_mine_test_card) {

    /**
     * Converted from 15 dp to pixels once, when the adapter is built.
     */
    private val padding: Int = 15.dp2px()

    override fun convert(helper: BaseViewHolder, item: JDIntakeCenterMineData.Testing?) {
        // A null item skips binding, so the recycled view keeps its old content.
        item ?: return
        // Header rows are removed from the count so the first data card is 0; with one header,
        // layoutPosition 1 gives 0 and gets left padding.
        val position = helper.layoutPosition - headerLayoutCount
        // Both branches set all four sides, so a recycled view never keeps padding from its
        // earlier position.
        if ((position % 2) == 0) {
            helper.itemView.setPadding(padding, 0, 0, 0)
        } else {
            helper.itemView.setPadding(0, 0, padding, 0)
        }
        helper.setText(R.id.tvCardProgress, item.score)
        helper.setText(R.id.tvCardTotalNum, item.totalScore)
        helper.setText(com.valneno.module.R.id.title_view, item.title)
        helper.setText(R.id.description_view, item.description)
        // Set again on each bind, so the listener always uses the item now bound.
        helper.itemView.onClick {
            JDTestScaleResultActivity.start(it.context, item.testingId, item.productId, item.testingOrderId)

            // A named event with the title and id is sent first, then a self-action event that
            // also gets the tapped view.
            trackHelper.trackEventClick("Scale_Report_Clicks") {
                put("scale_title", item.title)
                put("scale_id", item.testingId)
            }
            trackHelper.trackSelfActionClick(it, item.title, item.testingId, "scale_click")
        }


    }

}
