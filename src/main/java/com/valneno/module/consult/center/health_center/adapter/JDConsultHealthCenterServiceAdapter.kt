/*
 * Fills each service-guarantee row with its title and content, using empty text for null fields,
 * and numbers the rows from one by adapter position.
 */
package com.valneno.module.consult.center.health_center.adapter

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.center.health_center.bean.JDServiceEnsureDescData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemHealthCenterServiceListBinding
import com.open.qskit.extension.findBinding

class JDConsultHealthCenterServiceAdapter : BaseQuickAdapter<JDServiceEnsureDescData, BaseViewHolder>(R.layout.consult_item_health_center_service_list) {

    override fun convert(helper: BaseViewHolder, item: JDServiceEnsureDescData?) {
        item ?: return
        helper.let {
            val binding = it.itemView.findBinding<ConsultItemHealthCenterServiceListBinding>()
            binding.textItemTitle.text = item.serviceEnsureTitle ?: ""
            binding.textItemContent.text = item.serviceEnsureContent ?: ""
            // The zero-based position is shifted by one, so positions 0, 1, 2 show 1, 2, 3; the
            // number follows list order, not any field of the item.
            binding.textNum.text = (it.adapterPosition + 1).toString()
        }

    }
}
