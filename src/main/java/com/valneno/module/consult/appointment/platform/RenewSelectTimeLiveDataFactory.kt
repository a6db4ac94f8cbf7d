/*
 * Invoking it as a function yields a new, empty UiStateLiveData for JDCounselingRenew time data.
 */
package com.valneno.module.consult.appointment.platform

import com.valneno.module.consult.appointment.platform.model.JDCounselingNewData
import com.open.qskit.mvvm.core.UiStateLiveData

object RenewSelectTimeLiveDataFactory : () -> UiStateLiveData<JDCounselingNewData.JDCounselingRenew> {

    override fun invoke(): UiStateLiveData<JDCounselingNewData.JDCounselingRenew> {
        // A new instance per call keeps separate callers from sharing state.
        return UiStateLiveData()
    }
}
