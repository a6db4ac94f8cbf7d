/*
 * Fills the expert detail's introduction section: a delegate registered under the item type
 * "introduction" copies the entity's introduction text into one text view each time the item is
 * bound.
 */
package com.valneno.module.consult.detail.platform.adapter

import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultPlatformExpertDetailIntroductionItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDPlatformExpertIntroductionDelegate(private val adapter: JDConsultPlatformExpertDetailAdapter) :
    BaseTypeDelegate<ExpertContentMultiEntity, JdConsultPlatformExpertDetailIntroductionItemBinding>() {
    /**
     * This key is how the multi-type adapter routes ExpertContentMultiEntity items of this kind to
     * this delegate.
     */
    override fun getItemType() = "introduction"

    /**
     * Left empty because the section has no clickable views to wire up.
     */
    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailIntroductionItemBinding
    ) {

    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultPlatformExpertDetailIntroductionItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        binding.tvConsultantIntroduction.text = data.data.introduction
    }

}
