package com.valneno.module.consult.appointment.platform.page.confirm

import com.open.qskit.extension.showToast

internal class ShowTimeSelectorErrorHandler(private val fragment: JDPlatformCounselingConfirmFragment) : (Throwable) -> Unit {

    /**
     * Only the message is shown; the throwable's type and stack trace are dropped.
     */
    override fun invoke(it: Throwable) {
        fragment.showToast(it.message)
    }
}
