/*
 * Exposes the repository's QR code string as UI state: qrcode hands the repository call to execute
 * together with qrcodeLiveData, which observers read.
 */
package com.valneno.module.consult.intake.appointment.success

import androidx.lifecycle.ViewModel
import com.open.qskit.mvvm.core.UiStateLiveData
import com.open.qskit.mvvm.core.execute

class JDConsultAppointmentSuccessViewModel : ViewModel() {
    private val repository = JDConsultAppointmentSuccessRepository()
    val qrcodeLiveData = UiStateLiveData<String?>()

    fun qrcode() {
        execute(this, qrcodeLiveData) {
            repository.qrcode()
        }
    }
}
