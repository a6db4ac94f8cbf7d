package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.dialog.JDConsultRoomCouponGetSheet
import com.open.qskit.mvvm.core.UiStateCallbackFun
import kotlin.jvm.internal.Lambda

class CouponGetCallback(
    private val fragment: JDConsultRoomFragment,
    private val dialog: JDConsultRoomCouponGetSheet
) : Lambda(1), Function1<UiStateCallbackFun<Any>, Unit> {
    /**
     * Wires both outcomes of one getCoupon request. Both get the same fragment and sheet, so
     * either path clears the loading dialog.
     */
    override operator fun invoke(callback: UiStateCallbackFun<Any>) {
        callback.onSuccess(CouponGetSuccessHandler(fragment, dialog))
        callback.onFail(CouponGetFailHandler(fragment, dialog))
    }
}
