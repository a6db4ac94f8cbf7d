package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

internal class AssessTimeErrorCallback(private val fragment: JDConsultRoomFragment) : ((Throwable) -> Unit) {
    /**
     * Only the message is toasted; an open time dialog stays open.
     */
    override fun invoke(it: Throwable) {
        fragment.showToast(it.message)
    }
}
