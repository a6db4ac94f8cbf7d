/*
 * Invoked as a function, it returns a new, empty UiStateLiveData for JDCounselingRenewConfirmData.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingRenewConfirmData
import com.open.qskit.mvvm.core.UiStateLiveData

object RenewConfirmLiveDataFactory : () -> UiStateLiveData<JDCounselingRenewConfirmData> {

    override fun invoke(): UiStateLiveData<JDCounselingRenewConfirmData> {
        // Nothing is cached, so each caller gets its own holder.
        return UiStateLiveData()
    }
}
