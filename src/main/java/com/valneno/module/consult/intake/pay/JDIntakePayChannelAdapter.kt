/*
 * Binds a list of payment channels, and each row shows the channel's icon, its name and a circular
 * radio. Assigning either property rebinds every row, so setting selectPayForChannelPosition or
 * thirdPayAvailable is all a caller needs to do to refresh selection or availability.
 */
package com.valneno.module.consult.intake.pay

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.pay.bean.JDPaymentChannelEntity
import com.valneno.smileback.R
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.utils.GlideUtils
import kotlinx.android.synthetic.main.consult_item_intake_pay_channel.view.*

class JDIntakePayChannelAdapter : BaseQuickAdapter<JDPaymentChannelEntity, BaseViewHolder>(R.layout.consult_item_intake_pay_channel) {

    // Adapter position of the chosen channel; null means no channel is selected.
    var selectPayForChannelPosition: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var thirdPayAvailable: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDPaymentChannelEntity?) {
        helper.itemView.run {
            GlideUtils.loadImage(ivChannelIcon, JDNetwork.getImageURL(item?.iconUrl))

            tvChannelName.text = item?.paymentName
            if (thirdPayAvailable) {
                ivChannelStatus.setSkinSrc(
                    R.drawable.consult_circle_radio,
                    R.drawable.consult_circle_radio_dark
                )
                // A row is checked only when its layout position equals the stored one; for
                // example, a stored 2 checks the third row.
                ivChannelStatus.isSelected = selectPayForChannelPosition != null &&
                        selectPayForChannelPosition == helper.layoutPosition
                helper.setImageResource(
                    R.id.ivChannelStatus,
                    R.drawable.consult_circle_radio
                )
            } else {
                // With third-party payment turned off, each row shows the gray filled circle in
                // place of the radio drawables.
                ivChannelStatus.setSkinSrc(R.drawable.circle_fill_gray, R.drawable.circle_fill_gray_dark)
            }
        }
    }
}
