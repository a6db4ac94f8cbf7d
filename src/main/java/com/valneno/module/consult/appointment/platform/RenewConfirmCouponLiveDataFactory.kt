/*
 * Works as a no-argument function that builds a new, empty UiStateLiveData for coupon data on
 * every call.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.open.qskit.mvvm.core.UiStateLiveData

object RenewConfirmCouponLiveDataFactory : () -> UiStateLiveData<JDCommonCouponData> {

    override fun invoke(): UiStateLiveData<JDCommonCouponData> {
        return UiStateLiveData()
    }
}
