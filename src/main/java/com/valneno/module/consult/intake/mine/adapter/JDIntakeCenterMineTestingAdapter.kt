/*
 * Binds each test report entry to a card in a two-column list. The horizontal padding alternates
 * by the item's position after any headers. Tapping a card opens the scale result screen with the
 * test, product and order ids, where a null id becomes an empty string. It then sends a click
 * event carrying the title and test id through one tracking helper that the adapter holds.
 */
package com.valneno.module.consult.intake.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.mine.bean.JDIntakeCenterMineData
import com.valneno.module.testing.scale.JDTestScaleResultActivity
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDIntakeCenterMineTestingAdapter : BaseQuickAdapter<JDIntakeCenterMineData.Testing, BaseViewHolder>(R.layout.consult_item_intake_mine_test_card) {

    /**
     * Converted from 15 dp to pixels once, when the adapter is built, and reused for every card.
     */
    private val padding = dp2px(15)
    private var trackHelper: JDIntakeTrackHelper = JDIntakeTrackHelper()

    override fun convert(helper: BaseViewHolder, item: JDIntakeCenterMineData.Testing?) {
        item?.let { info ->
            // Cards are laid out in two columns; pad the outer edge of each one
            if ((helper.layoutPosition - headerLayoutCount) % 2 == 0) {
                // With one header, layoutPosition 1 gives (1 - 1) % 2 = 0, so that card gets left
                // padding and position 2 gets right padding.
                helper.itemView.setPadding(padding, 0, 0, 0)
            } else {
                helper.itemView.setPadding(0, 0, padding, 0)
            }
            helper.setText(R.id.tvCardProgress, info.score)
            helper.setText(R.id.tvCardTotalNum, info.totalScore)
            helper.setText(R.id.title_view, info.title)
            helper.setText(R.id.desc_view, info.description)
            helper.itemView.onClick {
                JDTestScaleResultActivity.start(it.context,
                        info.testingId.orEmpty(),
                        info.productId.orEmpty(),
                        info.testingOrderId.orEmpty())
                // Tracked after the navigation call.
                trackHelper.trackEventClick(it.context, "Scale_Report_Clicks"){
                    put("scale_title",info.title)
                    put("scale_id", info.testingId)
                }
            }
        }
    }
}
