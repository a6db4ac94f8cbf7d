/*
 * Renders each repurchase option as a round button labelled with its expiry days, and draws one
 * row as selected. The owning dialog writes selectPosition and refreshes the list. convert
 * compares that value with each row's position, and selectItem maps it back to the data.
 */
package com.valneno.smileback.live.live.detail

import android.content.res.ColorStateList
import android.graphics.Color
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.live.live.detail.model.RepurchasePriceBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDRepurchaseDialogAdapter :
    BaseQuickAdapter<RepurchasePriceBean, BaseViewHolder>(R.layout.jd_live_item_repurchase_dialog_type) {
    /**
     * -1 means nothing is selected, and any value outside 0 until data.size makes selectItem null.
     */
    var selectPosition = -1
    override fun convert(helper: BaseViewHolder, item: RepurchasePriceBean?) {
        item?.let {
            val view = helper.getView<QMUIRoundButton>(R.id.view_text)
            view?.text = String.format(mContext.getString(R.string.live_rebuy_time_format), it.expireDays)
            // The selected row gets an accent fill and no stroke, while other rows get a 1dp
            // title-colored outline and no fill, so the list must be redrawn whenever the
            // selection changes.
            if (selectPosition == helper.adapterPosition) {
                view?.setTextColor(Color.WHITE)
                view?.setStrokeData(0, null)
                view?.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.colorAccent)))
            } else {
                view?.setTextColor(ColorUtils.getColor(R.color.qs_title))
                view?.setStrokeData(SizeUtils.dp2px(1f), ColorStateList.valueOf(ColorUtils.getColor(R.color.qs_title)))
                view?.setBgData(null)
            }
        }
    }

    val selectItem: RepurchasePriceBean?
        get() =
            if (selectPosition > -1 && selectPosition < data.size) data[selectPosition] else null

    // Number of slots follows the data size
    override fun getItemCount(): Int {
        return super.getItemCount()
    }
}
