package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDIntakeCancelConfirmData
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelConfirmSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelCouponSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelSuccessSheet

internal class CancelIntakeConfirmCallback(private val fragment: JDConsultRoomFragment,private val sheet:JDIntakeCancelConfirmSheet) : ((JDIntakeCancelConfirmData) -> Unit) {
    override fun invoke(data: JDIntakeCancelConfirmData) {
        // A coupon in the result opens the coupon sheet, otherwise a success sheet shows desc;
        // either way the page reloads when that sheet is dismissed.
        data.couponInfo?.let {
            fragment.context?.let { context ->
                JDIntakeCancelCouponSheet(context, data).apply {
                    setOnDismissListener {    fragment.refreshPageData()}
                    show()
                }
            }
        } ?: fragment.context?.let { context ->
            JDIntakeCancelSuccessSheet(context, data.desc).apply {
                setOnDismissListener {   fragment.refreshPageData()}
                show()
            }
        }
        // The confirm sheet closes in every case, even with no context and no follow-up sheet.
        sheet.dismiss()
    }
}
