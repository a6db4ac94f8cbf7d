package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.dialog.JDConsultRoomCouponGetSheet
import kotlin.jvm.internal.Lambda

class CouponGetSuccessHandler(
    private val fragment: JDConsultRoomFragment,
    private val dialog: JDConsultRoomCouponGetSheet,
) :
    Lambda(1),
    Function1<Any, Unit> {
    /**
     * The response value is ignored. Any success hides the loading dialog and marks the sheet as
     * claimed.
     */
    override operator fun invoke(it: Any) {
        fragment.hideLoadingDialog()
        dialog.setGotStatus(true)
    }
}
