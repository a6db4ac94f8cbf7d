package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

internal class CloseScheduleRenewErrorCallback(private val fragment: JDConsultRoomFragment) : ((Throwable) -> Unit) {
    /**
     * Failure leaves the schedule card untouched here and only shows a toast.
     */
    override fun invoke(it: Throwable) {
        fragment.showToast(it.message)
    }
}
