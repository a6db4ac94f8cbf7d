/*
 * Binds one recommended-expert row per item. It loads the photo and fills the name and intro,
 * using empty text for null fields. It then picks the corner badge from the item's online state.
 */
package com.valneno.module.consult.center.health_center.adapter

import androidx.core.view.isVisible
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.center.health_center.bean.JDCmVoListData
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemHealthExpertRmdListBinding
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage

class JDConsultHealthCenterGroupExpertAdapter : BaseQuickAdapter<JDCmVoListData, BaseViewHolder>(R.layout.consult_item_health_expert_rmd_list) {

    override fun convert(helper: BaseViewHolder, item: JDCmVoListData?) {
        // A null item leaves the recycled row showing whatever it held before.
        item ?: return
        helper.let {
            val binding = it.itemView.findBinding<ConsultItemHealthExpertRmdListBinding>()
            binding.imgPhoto.loadImage(item.image ?: "")
            binding.textName.text = item.name ?: ""
            binding.textIntro.text = item.introduction ?: ""

            // isOnline is true only for intakeType "intakeApply", so a null or any other type gets
            // the second badge.
            if (item.isOnline()) {
                binding.imgCorner.setImageResource(R.drawable.cm_icon_intake)
            } else {
                binding.imgCorner.setImageResource(R.drawable.cm_icon_forest)
            }

            // Spacer is only shown before the first item
            binding.space.isVisible = it.adapterPosition == 0
        }

    }
}
