/*
 * Renders the strip of equity types and reports taps to the caller's callback, which can then move
 * a pager to the same position. Every row except the selected one is dimmed.
 */
package com.valneno.module.member.equity.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.R
import com.valneno.module.member.center.model.JDMemberCenterEquityData
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.setImageURL
import com.open.qskit.extension.onClick

class JDMemberEquityTypeAdapter(private val onItemSelectedListener :(position:Int) -> Unit) : BaseQuickAdapter<JDMemberCenterEquityData, BaseViewHolder>(com.valneno.smileback.R.layout.jd_member_equity_item_equity) {
    /**
     * Assigning a new index rebinds all rows, so both the old and the new selection update their
     * alpha.
     */
    var selectIndex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun convert(helper: BaseViewHolder, item: JDMemberCenterEquityData?) {
        item ?: return
        helper.itemView.alpha = if (selectIndex == helper.adapterPosition) 1F else 0.2F

        helper.getView<ImageView>(R.id.image_view).setImageURL(JDNetwork.getImageURL(item.thumbnailChange))
        helper.setText(R.id.title_view, item.title)

        // The handler is set again on each bind and reads adapterPosition when clicked, so it
        // reports the row's current position.
        helper.itemView.onClick {
            selectIndex = helper.adapterPosition
            onItemSelectedListener(selectIndex)
        }
    }
}
