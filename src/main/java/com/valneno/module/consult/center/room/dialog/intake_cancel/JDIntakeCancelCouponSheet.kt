/*
 * Shows a bottom sheet offering a coupon, filling the description, amount, name and expiry text
 * from data, and any of these may be null. The use button opens the coupon's url and then closes
 * the sheet, while the OK button only closes it.
 */
package com.valneno.module.consult.center.room.dialog.intake_cancel

import android.content.Context
import android.graphics.Typeface

import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.center.room.bean.JDIntakeCancelConfirmData
import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.databinding.DialogConsultIntakeCancelCouponBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.navigation

/**
    提前取消 - 给您发一张优惠券
 */
class JDIntakeCancelCouponSheet(context: Context, val data: JDIntakeCancelConfirmData?) : JDBaseBottomSheetDialog(context) {

    private val binding: DialogConsultIntakeCancelCouponBinding = DialogConsultIntakeCancelCouponBinding.inflate(layoutInflater)

    init {
        addContentView(binding.root)
        binding.desc.text = data?.desc
        // The amount is drawn in a bundled font read from the assets folder each time the sheet is
        // built.
        var typeface = Typeface.createFromAsset(context.assets, "font/D-DIN-Bold.ttf")
        binding.amount.typeface = typeface
        // A missing amount is formatted as 0 rather than left blank.
        binding.amount.text = FormatUtil.price(data?.couponInfo?.deductibleAmount ?: 0L, true)
        binding.couponName.text = data?.couponInfo?.couponName
        binding.couponDesc.text = data?.couponInfo?.expiredStr
        binding.btnUse.onClick {
            // Navigation runs before dismiss and takes the clicked view, and a null url is passed
            // on unchanged.
            navigation(it, data?.couponInfo?.url)
            dismiss()
        }
        binding.btnOK.onClick { dismiss() }
        useContextSkinManager()
    }
}
