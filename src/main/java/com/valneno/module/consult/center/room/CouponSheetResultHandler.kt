package com.valneno.module.consult.center.room

import android.view.View
import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.module.consult.center.room.dialog.JDConsultRoomCouponGetSheet
import kotlin.jvm.internal.Lambda

class CouponSheetResultHandler(
    private val fragment: JDConsultRoomFragment,
    private val notifyInfo: JDRoomNotifyInfo
) : Lambda(4), Function4<View, JDConsultRoomCouponGetSheet, JDRoomNotifyInfo, Boolean, Unit> {
    override operator fun invoke(
        view: View,
        dialog: JDConsultRoomCouponGetSheet,
        ifo: JDRoomNotifyInfo,
        isUsed: Boolean
    ) {
        // With isUsed true the sheet closes and the page reloads with no request. Otherwise a
        // coupon request starts behind a loading dialog.
        if (isUsed) {
            dialog.dismiss()
            fragment.refreshPageData()
            fragment.trackHelper.trackButtonClick("use_coupon")
            fragment.trackHelper.trackSelfActionClick(view, null, null, "use_coupon")
            return
        }
        fragment.showLoadingDialog()
        // activityId comes from the info captured at construction, not the ifo argument; a null
        // couponInfo passes null. The fragment is the observer's lifecycle owner.
        fragment.vm.getCoupon(notifyInfo.couponInfo?.activityId)
            .observe(fragment) { CouponGetCallback(fragment, dialog).invoke(this) }
        fragment.trackHelper.trackButtonClick("get_coupon")
        fragment.trackHelper.trackSelfActionClick(view, null, null, "get_coupon")
        return
    }
}
