/*
 * Drives a multi-select list. selectEntitys holds the chosen items. convert draws each row as
 * checked or unchecked by testing membership in that list. changeItemSelectStatus toggles one item
 * in or out, then redraws every row.
 */
package com.valneno.module.consult.journey.content.view.multiple

import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.journey.content.bean.JDJourneySelectEntity
import com.valneno.smileback.R
import com.qmuiteam.qmui.kotlin.skin
import kotlinx.android.synthetic.main.consult_item_journey_content_multiple.view.*

internal class JDJourneyMultipleAdapter :
    BaseQuickAdapter<JDJourneySelectEntity, BaseViewHolder>(R.layout.consult_item_journey_content_multiple) {
    // Membership relies on the entity's equals through contains and remove. The toggle only adds
    // an item when it is absent, so the list never holds duplicates.
    val selectEntitys by lazy<MutableList<JDJourneySelectEntity>> { ArrayList() }
    override fun convert(helper: BaseViewHolder, item: JDJourneySelectEntity?) {
        helper.itemView.apply {
            tvMultipleRadio.text = item?.stepContent
            if (item != null && selectEntitys.contains(item)) {
                ivCheckStatus.isSelected = true
                // The light colour is set at once, then the skin block ties the border to a theme
                // attribute for the active skin.
                multipleRadio.setBorderColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_skin_journey_select_border_select_light
                    )
                )
                multipleRadio.skin {
                    border(R.attr.jd_skin_journey_select_border_select)
                }
            } else {
                // A null item also lands here and is drawn unchecked.
                ivCheckStatus.isSelected = false
                multipleRadio.setBorderColor(
                    ContextCompat.getColor(
                        context,
                        R.color.jd_skin_journey_select_border_normal_light
                    )
                )
                multipleRadio.skin {
                    border(R.attr.jd_skin_journey_select_border_normal)
                }
            }
        }
    }


    fun changeItemSelectStatus(item: JDJourneySelectEntity?) {
        // A null item leaves the selection unchanged and causes no redraw.
        item ?: return
        if (selectEntitys.contains(item)) {
            selectEntitys.remove(item)
        } else {
            selectEntitys.add(item)
        }
        // The whole list is refreshed instead of only the changed row.
        notifyDataSetChanged()
    }
}
