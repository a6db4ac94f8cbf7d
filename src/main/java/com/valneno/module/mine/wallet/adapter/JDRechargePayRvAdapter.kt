/*
 * Lists payment channels with name and icon and marks one as selected. The selection lives in
 * selectChannelPosition and is compared against each row's layout position during binding.
 */
package com.valneno.module.mine.wallet.adapter

import android.widget.ImageView
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.mine.wallet.model.DepositListBean
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.loadImage

/**
 * 支付渠道
 */
class JDRechargePayRvAdapter :
    BaseQuickAdapter<DepositListBean, BaseViewHolder>(R.layout.jd_wallet_item_recharge_pay_channel) {

    /**
     * -1 means nothing is selected, since no row has that position. Setting it rebinds every row,
     * so the previously selected row's check mark and highlighted background clear.
     */
    var selectChannelPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: DepositListBean?) {
        item ?: return

        helper.setText(R.id.tvPayChannelName, item.paymentName)
            .setVisible(R.id.ivPayChannelSelect, selectChannelPosition == helper.layoutPosition)
            .setBackgroundRes(
                R.id.layoutPayChannelItem,
                if (selectChannelPosition == helper.layoutPosition) R.drawable.bg_recharge_pay_channel_select else R.drawable.bg_recharge_pay_channel_normal
            )

        helper.getView<ImageView>(R.id.ivPayChannelIcon).loadImage(JDNetwork.getImageURL(item.iconUrl))
    }
}
