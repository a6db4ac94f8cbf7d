/*
 * Bottom sheet that lists coupons through the coupon adapter and forwards each claim tap to the
 * caller's listener. The list is submitted only at construction, so refreshUI is the way to redraw
 * rows after their coupons change.
 */
package com.valneno.module.consult.intake.appointment.type

import android.content.Context
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.appointment.type.JDConsultAppointmentTypeData.CouponInfo
import com.valneno.smileback.databinding.JdConsultAppointmentDialogCouponBinding
import com.open.qskit.extension.onClick

class JDConsultAppointmentCouponDialog(
    context: Context,
    list: List<CouponInfo>,
    listener: (item: CouponInfo) -> Unit
) : JDBaseBottomSheetDialog(context) {
    private val binding = JdConsultAppointmentDialogCouponBinding.inflate(layoutInflater)
    private val adapter: JDConsultAppointmentCouponAdapter =
        JDConsultAppointmentCouponAdapter(listener)

    init {
        addContentView(binding.root, 0.9f)
        adapter.submitList(list)
        binding.recyclerView.adapter = adapter
        binding.closeView.onClick { dismiss() }
    }

    fun refreshUI() {
        // Rebinds every row so that each coupon's received() state is read again.
        adapter.notifyDataSetChanged()
    }
}
