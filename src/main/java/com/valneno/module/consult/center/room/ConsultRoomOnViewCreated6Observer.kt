package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultFeedbackTips
import com.valneno.module.msg.videoConsult.model.JDVideoConsultEnterpriseFeedbackInfo
import com.open.qskit.mvvm.core.UiStateCallbackFun

/**
 * Loads enterprise feedback info. Success opens the feedback sheet filled with this consultation's
 * details, and failure shows a toast with the error message.
 */
class ConsultRoomOnViewCreated6Observer(
    private val fragment: JDConsultRoomFragment,
    private val vo: JDConsultFeedbackTips.ConsultationEvaVo
) :
    (UiStateCallbackFun<JDVideoConsultEnterpriseFeedbackInfo>) -> Unit {
    override fun invoke(observe: UiStateCallbackFun<JDVideoConsultEnterpriseFeedbackInfo>) {
        observe.onSuccess(ConsultRoomOnViewCreated6SuccessLambda(fragment, vo))

        observe.onFail(ConsultRoomOnViewCreated6FailLambda(fragment))
    }
}
