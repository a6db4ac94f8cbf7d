package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

internal class IntakeWorkErrorAction(private val fragment: JDConsultRoomFragment) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // Shows the failure message as a toast; no loading dialog is hidden.
        fragment.showToast(it.message)
    }
}
