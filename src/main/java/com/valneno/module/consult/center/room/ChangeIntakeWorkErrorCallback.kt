/*
 * Error handler that shows the throwable's message as a toast on the fragment.
 */
package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

internal class ChangeIntakeWorkErrorCallback(private val fragment: JDConsultRoomFragment) : ((Throwable) -> Unit) {
    override fun invoke(it: Throwable) {
        fragment.showToast(it.message)
    }
}
