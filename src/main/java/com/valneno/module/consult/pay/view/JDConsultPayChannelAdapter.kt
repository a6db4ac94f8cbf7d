/*
 * Binds each payment channel row with its icon from the resolved image URL, its name, and a status
 * image that marks whether the row is selectChannel. The selection is only compared with == while
 * a row is bound, so changing it updates rows only when they are bound again.
 */
package com.valneno.module.consult.pay.view

import com.valneno.module.consult.pay.entity.JDPayChannelData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ViewConsultPayChannelSelectChildBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.loadImage

class JDConsultPayChannelAdapter :
    BaseSingleTypeAdapter<JDPayChannelData.JDPaymentChannel, ViewConsultPayChannelSelectChildBinding>() {

    // 选中数据源 通过此进行判定数据改变
    var selectChannel: JDPayChannelData.JDPaymentChannel? = null

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: ViewConsultPayChannelSelectChildBinding) {
        return
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: ViewConsultPayChannelSelectChildBinding,
        data: JDPayChannelData.JDPaymentChannel,
        position: Int
    ) {
        binding.ivChannelIcon.loadImage(JDNetwork.getImageURL(data.iconUrl))
        binding.tvChannelName.text = data.paymentName
        // The selected row gets separate light and dark images; other rows use the same image for
        // both skins.
        if (selectChannel == data) {
            binding.ivChannelStatus.setSkinSrc(
                R.drawable.consult_circle_selector_true_light,
                R.drawable.consult_circle_selector_true_dark
            )
        } else {
            binding.ivChannelStatus.setSkinSrc(
                R.drawable.consult_circle_selector_false,
                R.drawable.consult_circle_selector_false
            )
        }
    }
}
