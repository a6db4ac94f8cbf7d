/*
 * Binds the "process and method" row by copying the detail data's workProcess into a single text
 * view; creating a holder needs no extra setup.
 */
package com.valneno.module.consult.detail.online.adapter

import com.valneno.module.consult.detail.bean.ExpertContentMultiEntity
import com.valneno.smileback.databinding.JdConsultOnlineExpertDetailMethodItemBinding
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.adapter.delegate.BaseTypeDelegate

class JDOnlineExpertMethodDelegate(
    private val adapter: JDConsultOnlineExpertDetailAdapter
) : BaseTypeDelegate<ExpertContentMultiEntity, JdConsultOnlineExpertDetailMethodItemBinding>() {

    override fun getItemType(): String = "process and method"

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailMethodItemBinding,
        data: ExpertContentMultiEntity,
        position: Int
    ) {
        binding.tvMethodContent.text = data.data.workProcess
    }

    override fun onCreateViewHolder(
        holder: BindingViewHolder,
        binding: JdConsultOnlineExpertDetailMethodItemBinding
    ) {

    }

}
