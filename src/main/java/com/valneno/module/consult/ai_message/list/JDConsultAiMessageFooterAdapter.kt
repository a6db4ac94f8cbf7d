/*
 * Provides a single-type list adapter whose items are strings, each displayed through the shared
 * footer logo binding.
 */
package com.valneno.module.consult.ai_message.list

import com.valneno.module.common.databinding.JdCommonItemFooterLogoBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder

class JDConsultAiMessageFooterAdapter : BaseSingleTypeAdapter<String, JdCommonItemFooterLogoBinding>(){

    /**
     * The string item is never read here, so any value, empty or not, binds to an identical
     * footer.
     */
    override fun onBindViewHolder(
        holder: BindingViewHolder,
        binding: JdCommonItemFooterLogoBinding,
        data: String,
        position: Int
    ) {
    }

    override fun onCreateViewHolder(holder: BindingViewHolder, binding: JdCommonItemFooterLogoBinding) {
    }
}
