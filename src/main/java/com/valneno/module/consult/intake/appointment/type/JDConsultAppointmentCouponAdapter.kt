/*
 * Binds coupon entries into list rows and reports claim taps. Each row shows the coupon's name,
 * expiry, deduction type and a formatted amount in a bundled digit font, and received() sets the
 * claim button's style. A tap on an unclaimed coupon records two tracking events and then passes
 * the coupon to the owner's listener.
 */
package com.valneno.module.consult.intake.appointment.type

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.intake.appointment.type.JDConsultAppointmentTypeData.CouponInfo
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.JdConsultAppointmentItemCouponBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick

class JDConsultAppointmentCouponAdapter(
    private val listener: (item: CouponInfo) -> Unit
) :
    BaseQuickAdapter<CouponInfo, BaseQuickViewBindingHolder2<JdConsultAppointmentItemCouponBinding>>() {
    /**
     * Loaded once per adapter from app assets and reused for every row's price.
     */
    private val numberFont: Typeface = Typeface.createFromAsset(Utils.getApp().assets, "font/D-DIN-Bold.ttf")
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<JdConsultAppointmentItemCouponBinding> {
        return BaseQuickViewBindingHolder2(JdConsultAppointmentItemCouponBinding::inflate, parent)
    }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdConsultAppointmentItemCouponBinding>,
        position: Int,
        item: CouponInfo?
    ) {
        // A row with no item is left untouched, so a recycled holder keeps whatever it last
        // showed.
        if (item == null) {
            return
        }
        val binding = holder.binding
        binding.titleView.text = item.couponName
        binding.expiredView.text = item.expDate
        binding.desView.text = item.deductType
        binding.priceView.typeface = numberFont
        binding.priceView.text = FormatUtil.formatPrice(item.deductibleAmount)

        // Both branches set the text, the background and the badge, so a recycled row never keeps
        // the other state; the colours differ only in alpha, 0x66 versus 0xFF.
        if (item.received()) {
            binding.receiveView.text = "已领取"
            binding.receiveView.setBackgroundColor(0x66E64C4C)
            binding.receivedImageView.visibility = View.VISIBLE
        } else {
            binding.receiveView.text = "立即领取"
            binding.receiveView.setBackgroundColor(0xFFE64C4C.toInt())
            binding.receivedImageView.visibility = View.GONE
        }

        // received() is checked at tap time, so a claimed coupon's button does nothing.
        binding.receiveView.onClick {
            if (!item.received()) {
                //领取优惠券
                QSTrackerSensorsClick.trackButtonClick(it, "立即领劵") {
                    put(
                        "service_type",
                        when (item.goodsType) {
                            "intakeApply" -> "线上intake"
                            "forestIntake" -> "森林intake"
                            else -> "其他"
                        }
                    )
                }
                QSTrackerClick.track(it, "receive")
                // The adapter never changes the item itself, so the listener's owner must update
                // the coupon and rebind the row before the button changes.
                listener.invoke(item)
            }
        }
    }
}
