package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

class ConsultRoomPreCancelIntakeFailLambda(private val fragment: JDConsultRoomFragment) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The throwable's message is passed on as is, even when it is null.
        fragment.showToast(it.message)
    }
}
