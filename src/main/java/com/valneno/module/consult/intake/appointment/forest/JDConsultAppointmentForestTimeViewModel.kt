/*
 * Loads the selectable appointment times for one store. A call to detail runs the repository query
 * through execute, which publishes the result into detailLiveData for observers.
 */
package com.valneno.module.consult.intake.appointment.forest

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentIntakeRepository
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultAppointmentForestTimeViewModel : ViewModel() {

    private val repository = JDConsultAppointmentIntakeRepository()

    fun detail(
        progressId: String?,
        storeId: String?,
        assessmentType: String?
    ) {
        // The repository takes assessmentType before storeId, so the order differs from detail's
        // parameters, and both trailing flags are always false here.
        execute(detailLiveData) {
            repository.querySelectTime(
                progressId,
                assessmentType,
                storeId,
                false,
                false
            )
        }
    }

    val detailLiveData =
        UiStateLiveData<JDConsultAppointmentTimeData>()
}
