package com.valneno.module.consult.appointment.platform.page.confirm

import com.open.qskit.extension.showToast

internal class PayErrorHandler(
    private val fragment: JDPlatformCounselingConfirmFragment,
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        // The message may be null. The stack trace is printed after the toast.
        fragment.showToast(throwable.message)
        throwable.printStackTrace()
    }

}
