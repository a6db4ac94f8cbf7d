/*
 * Shows one list that mixes date header rows and task rows. Each entity's listType picks one of
 * the two layouts registered in init. convert then binds the matching view binding: a header shows
 * the completion date, and a task row shows an icon plus two lines of text.
 */
package com.valneno.module.consult.intake.online.mine

import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.online.mine.bean.JDConsultGrowthFootprintEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemConsultRoomGrowthSectionBinding
import com.valneno.smileback.databinding.ItemConsultRoomGrowthTaskBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage

/**
 * 来访成长足迹适配器
 */
class JDConsultGrowthFootprintAdapter :
    BaseMultiItemQuickAdapter<JDConsultGrowthFootprintEntity, BaseViewHolder>(ArrayList()) {

    init {
        // 1: 日期标题, 0: 任务条目
        addItemType(1, R.layout.item_consult_intake_appointment_step_title)
        addItemType(0, R.layout.item_consult_room_assess_task)
    }

    override fun convert(helper: BaseViewHolder, item: JDConsultGrowthFootprintEntity?) {
        // Only listType 1 is a header. A value of 0, any other value, or a null item goes to the
        // task branch, where the safe calls leave the fields null.
        if (item?.listType == 1) {
            //增长足迹 title
            helper.itemView.findBinding<ItemConsultRoomGrowthSectionBinding>().run {
                (root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = if (helper.layoutPosition == 0) 0 else 20.dp2px()
                dateText.text = item.completeDate
            }
        } else {
            helper.itemView.findBinding<ItemConsultRoomGrowthTaskBinding>().run {
                // The raw icon value goes through JDNetwork.getImageURL before it is loaded.
                taskIcon.loadImage(JDNetwork.getImageURL(item?.icon))
                taskName.text = item?.taskDesc
                taskDesc.text = item?.completeInfoAndTime
            }
        }
    }

}
