package com.valneno.module.common.adapter

import com.valneno.module.common.databinding.JdCommonItemFooterLogoBinding
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.adapter.BindingViewHolder

/**
 * The logo row under a list; shown while its item is Unit, hidden while it is null.
 */
class JDCommonFooterLogoAdapter : BaseSingleItemAdapter<Unit, JdCommonItemFooterLogoBinding>() {

    override fun onBindViewHolder(holder: BindingViewHolder, binding: JdCommonItemFooterLogoBinding, data: Unit, position: Int) {
    }
}
