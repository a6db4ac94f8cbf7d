/*
 * Lists the payment channels for a recharge, each row showing its name and an icon loaded from the
 * URL that JDNetwork.getImageURL builds. Only the row whose layout position equals
 * selectChannelPosition is highlighted, with the status icon visible and the selected background.
 * All other rows get the normal background with the icon hidden.
 */
package com.valneno.smileback.user.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.wallet.model.DepositListBean
import com.open.qskit.extension.loadImg

class JDRechargePayRvAdapter :
    BaseQuickAdapter<DepositListBean, BaseViewHolder>(R.layout.jd_wallet_item_recharge_pay_channel) {

    /**
     * -1 means nothing is selected, because no layout position matches it. Each assignment rebinds
     * all rows, so the previously selected row and the new one both redraw.
     */
    var selectChannelPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: DepositListBean?) {
        item?.let { channelItem ->
            helper
                .setText(R.id.tvPayChannelName, channelItem.paymentName)
                .setVisible(
                    R.id.ivPayChannelStatusIcon,
                    if (selectChannelPosition == helper.layoutPosition) {
                        true
                    } else {
                        false
                    }
                )
                .setBackgroundRes(
                    R.id.layoutPayChannelItem,
                    if (selectChannelPosition == helper.layoutPosition) {
                        R.drawable.bg_recharge_pay_channel_select
                    } else {
                        R.drawable.bg_recharge_pay_channel_normal
                    }
                )
                .loadImg(R.id.ivPayChannelIcon, JDNetwork.getImageURL(channelItem.iconUrl))

        }
    }
}
