/*
 * Shows each string of the list as the text of one content row; a null string leaves the row
 * unbound.
 */
package com.valneno.module.consult.center.health_center.adapter

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemHealthExpertContentListBinding
import com.open.qskit.extension.findBinding

class JDConsultHealthExpertContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.consult_item_health_expert_content_list) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        item ?: return
        helper.let {
            val binding = it.itemView.findBinding<ConsultItemHealthExpertContentListBinding>()
            // The string is set as given, with no trimming or formatting.
            binding.textContent.text = item
        }

    }
}
