package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

internal class JDConsultRoomFragmentOnConfirmChangeAssessTimeError(private val fragment: JDConsultRoomFragment) :
    ((Throwable) -> Unit) {

    override fun invoke(throwable: Throwable) {
        // Only shows the message; the confirm dialog stays open.
        fragment.showToast(throwable.message)
    }

}
