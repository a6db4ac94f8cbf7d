package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDAssessTimeUpdateResponse
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeInfoConfirmDialog
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.UiStateCallbackFun

internal class JDConsultRoomFragmentOnConfirmChangeAssessTimeObserver(
    private val confirmDialog: JDAssessChangeTimeInfoConfirmDialog,
    private val fragment: JDConsultRoomFragment,
    private val progressId: String,
    private val intakeVo: RoomIntakeAssessModifyInfo,
) :
    ((UiStateCallbackFun<JDAssessTimeUpdateResponse>) -> Unit) {

    override fun invoke(observe: UiStateCallbackFun<JDAssessTimeUpdateResponse>) {
        // The loading callback is added before the success and fail handlers are set.
        observe.addCallback(UiLoadingStateCallback())
        // The success handler needs the dialog, progress id and intake info to dismiss, navigate
        // or reload times.
        observe.onSuccess(
            JDConsultRoomFragmentOnConfirmChangeAssessTimeSuccess(
                confirmDialog,
                fragment,
                progressId,
                intakeVo
            )
        )
        // A thrown error only shows a toast. Unlike a response without success, it does not close
        // the confirm dialog or reload times.
        observe.onFail(JDConsultRoomFragmentOnConfirmChangeAssessTimeError(fragment))
    }

}
