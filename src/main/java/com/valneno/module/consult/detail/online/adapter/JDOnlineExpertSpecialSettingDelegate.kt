/*
 * Draws the "special price" row of the expert detail list by showing specialSetting as text and
 * toggling a tip line; nothing is set up per holder, so all work happens on bind.
 */
package com.valneno.module.consult.detail.online.adapter

import android.view.View

import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailSpecialSettingItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDOnlineExpertSpecialSettingDelegate(private val adapter: JDConsultOnlineExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailSpecialSettingItemBinding>() {

    override fun getItemType() = "special price"

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailSpecialSettingItemBinding
    ) {
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailSpecialSettingItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        // The tip is visible only when specialOpen is 1 and the pay channel is missing or "jdxl".
        // For example, specialOpen 1 with payInfo null gives a null channelId, which counts as
        // empty, so the tip shows; specialOpen 1 with another channel, or specialOpen 0, hides it.
        binding.tvBuleTips.visibility =
            if (data.data.specialOpen == 1 && (data.data.payInfo?.channelId.isNullOrEmpty() || data.data.payInfo?.channelId == "jdxl")) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvContent.text = data.data.specialSetting
    }
}
