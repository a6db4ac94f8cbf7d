/*
 * Renders a list of growth footprint entries as two kinds of rows: date section headers and task
 * rows. The init block registers one layout per item type key, and convert branches on each
 * entity's listType to fill either the header date or the task icon and texts.
 */
package com.valneno.module.consult.archives

import android.view.ViewGroup
import com.chad.old_library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.archives.bean.JDConsultGrowthFootprintEntity
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ItemConsultRoomGrowthSectionBinding
import com.valneno.smileback.databinding.ItemConsultRoomGrowthTaskBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findBinding
import com.open.qskit.extension.loadImage

class JDConsultGrowthFootprintAdapter : BaseMultiItemQuickAdapter<JDConsultGrowthFootprintEntity, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(1, R.layout.item_consult_room_growth_section)
        addItemType(0, R.layout.item_consult_room_growth_task)
    }

    /**
     * A null item fails the listType check, so it falls through to the task branch and gets null
     * texts.
     */
    override fun convert(helper: BaseViewHolder, item: JDConsultGrowthFootprintEntity?) {
        // listType 1 is a date section header, everything else is a task row
        if (item?.listType == 1) {
            val binding: ItemConsultRoomGrowthSectionBinding =
                findBinding(ItemConsultRoomGrowthSectionBinding::class.java, helper.itemView)
            val params = binding.root.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                // The first row gets no top margin and every later header gets a 20dp gap, so
                // position 0 gives 0 and position 3 gives dp2px(20).
                params.topMargin = if (helper.layoutPosition != 0) dp2px(20) else 0
            }
            binding.dateText.text = item.completeDate
        } else {
            val binding: ItemConsultRoomGrowthTaskBinding =
                findBinding(ItemConsultRoomGrowthTaskBinding::class.java, helper.itemView)
            binding.taskIcon.loadImage(JDNetwork.getImageURL(item?.icon))
            binding.taskName.text = item?.taskDesc
            binding.taskDesc.text = item?.completeInfoAndTime
        }
    }
}
