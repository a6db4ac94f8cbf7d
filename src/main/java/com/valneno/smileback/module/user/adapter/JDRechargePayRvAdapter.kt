/*
 * Lists the payment channels, each with a name and a loaded icon. It highlights the one row whose
 * layout position equals selectChannelPosition. Setting that field redraws every row, so the
 * highlight moves.
 */
package com.valneno.smileback.module.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.module.user.model.DepositListBean
import com.open.qskit.extension.loadImg

/**
 * 充值支付渠道 - RecyclerView Adapter
 */
class JDRechargePayRvAdapter :
    BaseQuickAdapter<DepositListBean, BaseViewHolder>(R.layout.item_jd_recharge_pay_channel) {

    // 当前选择的 pos （-1 代表没有选择）
    var selectChannelPosition: Int = -1
        set(value) {
            field = value
            // A full refresh is needed because the old row must lose its highlight as well as the
            // new row gaining it. The value -1 matches no position, so it clears the highlight.
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: DepositListBean?) {
        item ?: return
        // With selectChannelPosition 2, only the third row shows the check icon and the selected
        // background.
        helper.setText(R.id.tvPayChannelName, item.paymentName)
            .setVisible(R.id.ivCheckStatus, selectChannelPosition == helper.layoutPosition)
            .setBackgroundRes(
                R.id.layoutPayChannelItem,
                if (selectChannelPosition == helper.layoutPosition) R.drawable.bg_recharge_pay_channel_select else R.drawable.bg_recharge_pay_channel_normal
            )
            .loadImg(R.id.ivPayChannelIcon, item.iconUrl)
    }
}
