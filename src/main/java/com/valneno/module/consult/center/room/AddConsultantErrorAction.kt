package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

internal class AddConsultantErrorAction(private val fragment: JDConsultRoomFragment) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        fragment.hideLoadingDialog()
        // Loading is hidden before the toast, even when the throwable is null.
        fragment.showToast(e?.message)
    }
}
