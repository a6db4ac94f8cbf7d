/*
 * Exposes two UI-state streams: one loads appointment type data from the repository, the other
 * marks a coupon template as received and then echoes back the coupon with an optional payment
 * choice.
 */
package com.valneno.module.consult.intake.appointment.type

import androidx.lifecycle.ViewModel
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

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

    fun received(
        coupon: JDConsultAppointmentTypeData.CouponInfo,
        toPayInfo: JDConsultAppointmentTypeData.IntakeTypeVo? = null
    ) {
        execute(receivedLiveData) {
            repository.received(coupon.templateId)
            // Reached only if the repository call returns, handing observers back the coupon and
            // payment choice they acted on.
            Pair(coupon, toPayInfo)
        }
    }

}
