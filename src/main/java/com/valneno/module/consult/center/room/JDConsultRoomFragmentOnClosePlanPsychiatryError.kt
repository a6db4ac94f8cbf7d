/*
 * Failure handler for closing the psychiatry plan, which shows the throwable's message as a toast
 * on the fragment.
 */
package com.valneno.module.consult.center.room

import com.open.qskit.extension.showToast

internal class JDConsultRoomFragmentOnClosePlanPsychiatryError(private val fragment: JDConsultRoomFragment) :
    ((Throwable) -> Unit) {

    override fun invoke(throwable: Throwable) {
        fragment.showToast(throwable.message)
    }

}
