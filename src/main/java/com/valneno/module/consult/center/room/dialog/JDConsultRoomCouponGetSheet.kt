/*
 * Bottom sheet that shows one coupon from a room notification and switches between an unclaimed
 * look and a claimed look, chosen by isGot. The caller flips that state with setGotStatus and can
 * swap the notification with updateInfo. onConfirm receives the current isGot, so the caller can
 * tell a claim tap from a use tap, and onDismiss reports whether the coupon was claimed.
 */
package com.valneno.module.consult.center.room.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.smileback.databinding.SheetConsultRoomGetCouponBinding
import com.open.qskit.extension.onClick

class JDConsultRoomCouponGetSheet(
    context: Context,
    var info: JDRoomNotifyInfo,
    val onConfirm: (view: View, sheet: JDConsultRoomCouponGetSheet, info: JDRoomNotifyInfo, isGot: Boolean) -> Unit,
    val onDismiss: (isGot: Boolean) -> Unit
) : JDBaseBottomSheetDialog(context) {

    val binding = SheetConsultRoomGetCouponBinding.inflate(LayoutInflater.from(context))

    private var isGot = false

    init {
        addContentView(binding.root)
        useContextSkinManager()
        setViewDate()
    }

    /**
     * Runs at creation and on every updateInfo. It rebinds the click and dismiss listeners, each
     * replacing the previous one, and reapplies the status view using the isGot it already has.
     */
    private fun setViewDate() {
        val couponInfo = info.couponInfo
        binding.tvPrice.text = couponInfo?.denominationStr
        binding.tvTitle.text = couponInfo?.couponName
        binding.tvSubTitle.text = couponInfo?.couponMessage
        binding.tvDesc.text = couponInfo?.deductType
        // Only the first end-word is shown; a null or empty list leaves the marquee text null.
        binding.marqueeView.text = couponInfo?.couponEndWords?.firstOrNull()
        binding.button.onClick {
            onConfirm(it, this@JDConsultRoomCouponGetSheet, info, isGot)
        }
        setViewStatus()
        setOnDismissListener {
            onDismiss.invoke(isGot)
        }
    }

    fun updateInfo(info: JDRoomNotifyInfo) {
        this.info = info
        setViewDate()
    }

    fun setGotStatus(got: Boolean) {
        this.isGot = got
        setViewStatus()
    }

    private fun setViewStatus() {
        if (isGot) {
            // 已领取
            binding.title.text = "领取成功！开始你的咨询旅程吧～"
            binding.gotStatus.visibility = View.VISIBLE
            binding.gotHint.visibility = View.VISIBLE
            binding.button.text = "去使用优惠券"
        } else {
            // 未领取
            binding.title.text = info.couponInfo?.couponTitle
            binding.gotStatus.visibility = View.GONE
            binding.gotHint.visibility = View.GONE
            binding.button.text = "立即领取优惠券"
        }
    }
}
