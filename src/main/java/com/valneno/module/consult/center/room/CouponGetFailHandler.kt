package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.dialog.JDConsultRoomCouponGetSheet
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.core.ApiResponseException
import kotlin.jvm.internal.Lambda

class CouponGetFailHandler(
    private val fragment: JDConsultRoomFragment,
    private val dialog: JDConsultRoomCouponGetSheet,
) : Lambda(1), Function1<Throwable, Unit> {
    /**
     * Every failure hides the loading dialog and shows the message. Only an ApiResponseException
     * with code "85" also marks the sheet claimed.
     */
    override operator fun invoke(it: Throwable) {
        fragment.hideLoadingDialog()
        if (it is ApiResponseException && it.code == "85") {
            //错误码 85 时按已领取处理
            dialog.setGotStatus(true)
        }
        fragment.showToast(it.message)
    }
}
