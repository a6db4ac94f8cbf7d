/*
 * Shows a bottom sheet that offers a coupon from a room notification and tracks whether it has
 * been claimed. setViewDate fills the coupon texts and wires the listeners, and setViewStatus
 * switches the title, hints and button text between the unclaimed and claimed states. Both
 * callbacks receive the current isGot value.
 */
package com.valneno.module.consult.center.room

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.smileback.databinding.SheetConsultRoomGetCouponBinding
import com.open.qskit.extension.onClick

class JDConsultRoomCouponGetSheet(
    context: Context,
    var info: JDRoomNotifyInfo,
    val onConfirm: (view: View, sheet: JDConsultRoomCouponGetSheet, roomNotifyInfo: JDRoomNotifyInfo, isGot: Boolean) -> Unit,
    val onDismiss: (isGot: Boolean) -> Unit
) : JDBaseBottomSheetDialog(context) {

    /**
     * Starts false and changes only through setGotStatus.
     */
    private var isGot = false
    val binding = SheetConsultRoomGetCouponBinding.inflate(LayoutInflater.from(context))


    init {
        addContentView(binding.root)
        useContextSkinManager()
        setViewDate()
    }

    private fun setViewDate() {
        // This local shadows the info property, so the fields below come from couponInfo; when
        // couponInfo is null, every text is set to null.
        val info = info.couponInfo
        binding.tvPrice.text = info?.denominationStr
        binding.tvTitle.text = info?.couponName
        binding.tvSubTitle.text = info?.couponMessage
        binding.tvDesc.text = info?.deductType

        // Only the first end-word is shown; an empty or null list gives null text.
        binding.marqueeView.text = info?.couponEndWords?.firstOrNull()

        binding.button.onClick {
            // The qualified reference reaches the property rather than the shadowing local. isGot
            // is read at click time.
            onConfirm(it, this@JDConsultRoomCouponGetSheet, this@JDConsultRoomCouponGetSheet.info, isGot)
        }
        setViewStatus()

        setOnDismissListener {
            onDismiss(isGot)
        }
    }

    /**
     * Rebinding registers the click and dismiss listeners again and reapplies the status, so the
     * isGot flag survives a data swap.
     */
    fun updateInfo(info: JDRoomNotifyInfo) {
        this.info = info
        setViewDate()
    }

    @SuppressLint("SetTextI18n")
    fun setGotStatus(got: Boolean) {
        this.isGot = got
        setViewStatus()
    }

    @SuppressLint("SetTextI18n")
    private fun setViewStatus() {
        if (isGot) {
            binding.title.text = "领取成功！开始你的咨询旅程吧～"
            binding.gotStatus.isVisible = true
            binding.gotHint.isVisible = true
            binding.button.text = "去使用优惠券"
        } else {
            binding.title.text = info.couponInfo?.couponTitle
            binding.gotStatus.isVisible = false
            binding.gotHint.isVisible = false
            binding.button.text = "立即领取优惠券"
        }
    }
}
