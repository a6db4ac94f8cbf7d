/*
 * Loads one store's selectable appointment times for a progress and publishes the result as UI
 * state through detailLiveData, which the time fragment can observe.
 */
package com.valneno.module.consult.appointment.forest

import androidx.lifecycle.ViewModel
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentIntakeRepository
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentTimeData
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultAppointmentForestTimeViewModel : ViewModel() {
    private val repository = JDConsultAppointmentIntakeRepository()
    val detailLiveData = UiStateLiveData<JDConsultAppointmentTimeData>()
    fun detail(progressId: String?, storeId: String?) {
        // execute runs the repository call and routes its result into detailLiveData.
        execute(detailLiveData) {
            repository.querySelectTime(progressId, storeId, false, false)
        }
    }
}
