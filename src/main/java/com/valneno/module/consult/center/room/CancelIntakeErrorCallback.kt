package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

/**
 * Failure only shows the error message as a toast.
 */
internal class CancelIntakeErrorCallback(private val fragment: JDConsultRoomFragment) : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        fragment.showToast(it.message)
    }
}
