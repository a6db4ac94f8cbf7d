/*
 * Shows the amount to pay, lets an embedded channel view split it across payment channels, and
 * hands the chosen split to onConfirmPay. The channel view pushes each change into a listener,
 * which refreshes the third-party amount and the button label. The confirm button and the
 * breakdown tap both read channelView.selectPayChannelInfo at click time, so they see the latest
 * selection. The breakdown tap collects the positive coupon, balance and card portions into a
 * detail sheet.
 */
package com.valneno.module.consult.pay

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.pay.entity.JDPayAmountDetailItem
import com.valneno.module.consult.pay.entity.JDPayChannelData
import com.valneno.module.consult.pay.entity.JDSelectPayInfo
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.DialogPlatformConsultAppointmentPayChannelBinding
import com.open.qskit.extension.onClick

/**
 *
 * 付款弹窗
 *
 */
class JDPlatformConsultPayChannelSheet constructor(
    context: Context,
    private val amount: Long,
    private val couponDiscountAmount: Long = 0,
    private val data: JDPayChannelData?,
    private val onConfirmPay: (JDSelectPayInfo, Dialog) -> Unit,
) : JDBaseBottomSheetDialog(context) {

    private val binding = DialogPlatformConsultAppointmentPayChannelBinding.inflate(
        layoutInflater
    )

    init {
        val root = binding.root
        addContentView(root, 0.9f)
        useContextSkinManager()
        binding.tvPayAmount.text = FormatUtil.formatPrice(amount)
        val typeface = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        binding.tvPayAmount.typeface = typeface
        binding.tvPayAmountSmall.typeface = typeface
        binding.tvPayAmountSmallUnit.typeface = typeface
        // Registered before setData, so any change that setData reports already updates the
        // labels.
        binding.channelView.onPayChannelChangedListener = {
            binding.tvPayAmountSmall.text = FormatUtil.formatPrice(it.thirdAmount)
            binding.layoutBtn.text = if (it.thirdAmount > 0) {
                it.thirdChannel?.paymentName ?: "立即支付"
            } else {
                "立即支付"
            }
        }
        binding.channelView.setData(data,amount)
        binding.layoutBtn.onClick {
            // The sheet passes itself and does not dismiss here, so closing it is left to the
            // callback.
            onConfirmPay.invoke(binding.channelView.selectPayChannelInfo, this@JDPlatformConsultPayChannelSheet)
        }
        binding.layoutDiscountInfo.visibility = View.GONE
        binding.layoutDiscountInfo.onClick {
            val list = arrayListOf<JDPayAmountDetailItem>()
            // Only positive portions become rows; a coupon discount of 500 with balance and card
            // at 0 gives a single row.
            if (couponDiscountAmount > 0) {
                val item = JDPayAmountDetailItem(
                    name = "优惠券",
                    couponDiscountAmount,
                    0
                )
                list.add(item)
            }
            if (binding.channelView.selectPayChannelInfo.balanceAmount > 0) {
                val balanceAmountItem = JDPayAmountDetailItem(
                    name = "余额支付",
                    binding?.channelView?.selectPayChannelInfo?.balanceAmount ?: 0,
                    0
                )
                list.add(balanceAmountItem)
            }
            if (binding.channelView.selectPayChannelInfo.cardAmount > 0) {
                val cardAmountItem = JDPayAmountDetailItem(
                    name = "简心能量卡支付",
                    binding?.channelView?.selectPayChannelInfo?.cardAmount ?: 0,
                    0
                )
                list.add(cardAmountItem)
            }
            if (list.isNotEmpty()) {
                // The total adds the coupon discount back onto amount, so an amount of 9000 with a
                // 1000 discount gives 10000.
                val sheet = JDConsultPayAmountDetailSheet(
                    context,
                    amount + couponDiscountAmount,
                    binding?.channelView?.selectPayChannelInfo?.thirdAmount ?: 0,
                    list
                )
                sheet.show()
            }
        }
    }


}
