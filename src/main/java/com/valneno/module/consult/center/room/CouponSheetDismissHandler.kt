package com.valneno.module.consult.center.room

import kotlin.jvm.internal.Lambda

class CouponSheetDismissHandler(private val fragment: JDConsultRoomFragment) :
    Lambda(1),
    Function1<Boolean, Unit> {
    override operator fun invoke(refresh: Boolean) {
        // The reference is cleared first, so the next type-4 notice builds a new sheet instead of
        // updating this dismissed one.
        fragment.couponGetSheet = null
        if (refresh) {
            fragment.refreshPageData()
        } else {
            fragment.vm.closeCoupon()
        }
    }
}
