/*
 * Fetches appointment type data and claims coupons through one repository, reporting each through
 * its own UiStateLiveData; type() and received() do not depend on each other's order.
 */
package com.valneno.module.consult.appointment.type

import androidx.lifecycle.ViewModel

import com.open.qskit.mvvm.core.execute
import com.open.qskit.mvvm.core.UiStateLiveData

class JDConsultAppointmentTypeViewModel : ViewModel() {
    private val repository = JDConsultAppointmentRepository()
    val typeLiveData = UiStateLiveData<JDConsultAppointmentTypeData>()
    val receivedLiveData =
        UiStateLiveData<Pair<JDConsultAppointmentTypeData.CouponInfo, JDConsultAppointmentTypeData.IntakeTypeVo?>>()

    fun type() {
        execute(typeLiveData) {
            repository.type()
        }
    }

    /**
     * 领取优惠券
     */
    fun received(
        coupon: JDConsultAppointmentTypeData.CouponInfo,
        toPayInfo: JDConsultAppointmentTypeData.IntakeTypeVo? = null
    ) {
        // The block's value is the coupon paired with toPayInfo, not the repository's result, so
        // observers learn which coupon was claimed and which intake type, if any, follows.
        execute(receivedLiveData) {
            repository.received(coupon.templateId)
            (coupon to toPayInfo)
        }
    }
}
