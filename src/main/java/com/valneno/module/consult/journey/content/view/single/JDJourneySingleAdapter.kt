/*
 * Shows each answer option as a radio-style row and highlights the row equal to selectedEntity.
 * Setting selectedEntity redraws the whole list, and convert picks the selected or normal colour
 * pair by comparing each item with it. Each row's colours are set twice: fixed light colours are
 * applied at once, then QMUI skin attributes are registered so a skin change can recolour the box
 * later.
 */
package com.valneno.module.consult.journey.content.view.single

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.journey.content.bean.JDJourneySelectEntity
import com.valneno.smileback.R
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import kotlinx.android.synthetic.main.consult_item_journey_content_single.view.*

class JDJourneySingleAdapter : BaseQuickAdapter<JDJourneySelectEntity
    , BaseViewHolder>(R.layout.consult_item_journey_content_single) {

    var selectedEntity: JDJourneySelectEntity? = null
        set(value) {
            field = value
            // The whole list is rebound because both the old and the new selected row must change
            // colour, and the adapter does not track which row held the old selection.
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDJourneySelectEntity?) {
        helper.itemView.apply {
            tvRadio.text = item?.stepContent
            // A null item never counts as selected, even while selectedEntity is also null, so
            // empty rows always get the normal colours.
            if (item != null && item == selectedEntity) {
                singleRadioBox.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.jd_skin_journey_select_bg_select_light)
                )
                singleRadioBox.setBorderColor(
                    ContextCompat.getColor(context, R.color.jd_skin_journey_select_border_select_light)
                )
                // The skin attributes pair with the colours set just above: the direct colours
                // show at once, and the skin entries take over when the skin changes.
                singleRadioBox.skin {
                    background(R.attr.jd_skin_journey_select_bg_select)
                    border(R.attr.jd_skin_journey_select_border_select)
                }
            } else {
                singleRadioBox.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.jd_skin_journey_select_bg_normal_light)
                )
                singleRadioBox.setBorderColor(
                    ContextCompat.getColor(context, R.color.jd_skin_journey_select_border_normal_light)
                )
                singleRadioBox.skin {
                    background(R.attr.jd_skin_journey_select_bg_normal)
                    border(R.attr.jd_skin_journey_select_border_normal)
                }
            }
        }
    }

}
