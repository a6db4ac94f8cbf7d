package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

internal class CloseScheduleOrderErrorCallback(private val fragment: JDConsultRoomFragment) : ((Throwable) -> Unit) {
    /**
     * On failure onCloseScheduleItem is not called; only a toast shows.
     */
    override fun invoke(it: Throwable) {
        fragment.showToast(it.message)
    }
}
