/*
 * Registers both callbacks for a UI-state result: success makes the fragment's adapter close the
 * psychiatry plan, and failure shows the error message as a toast.
 */
package com.valneno.module.consult.center.room

import com.open.qskit.mvvm.core.UiStateCallbackFun

internal class JDConsultRoomFragmentOnClosePlanPsychiatryObserver(private val fragment: JDConsultRoomFragment) :
    ((UiStateCallbackFun<Boolean>) -> Unit) {

    override fun invoke(observe: UiStateCallbackFun<Boolean>) {
        observe.onSuccess(JDConsultRoomFragmentOnClosePlanPsychiatrySuccess(fragment))
        observe.onFail(JDConsultRoomFragmentOnClosePlanPsychiatryError(fragment))
    }

}
