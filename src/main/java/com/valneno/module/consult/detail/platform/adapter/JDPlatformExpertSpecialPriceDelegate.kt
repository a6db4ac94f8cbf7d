/*
 * Binds the "special price" section: it shows the special-price setting text and decides whether
 * the price subtitle appears from the open flag and the payment channel.
 */
package com.valneno.module.consult.detail.platform.adapter

import androidx.core.view.isGone

import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailSpecialPriceItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDPlatformExpertSpecialPriceDelegate(private val adapter: JDConsultPlatformExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailSpecialPriceItemBinding>() {

    override fun getItemType(): String = "special price"

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailSpecialPriceItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // The subtitle shows only when specialOpen is 1 and the channel id is null, empty or
        // "jdxl". A null payInfo counts as an empty channel. So specialOpen 1 with channel "abc"
        // hides it, and specialOpen 0 hides it for any channel.
        binding.tvPriceSubTitle.isGone = !(data.data.specialOpen == 1 &&
            (data.data.payInfo?.channelId.isNullOrEmpty() || data.data.payInfo?.channelId == "jdxl"))
        binding.tvPriceSetDesc.text = data.data.specialSetting
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailSpecialPriceItemBinding
    ) {

    }
}
