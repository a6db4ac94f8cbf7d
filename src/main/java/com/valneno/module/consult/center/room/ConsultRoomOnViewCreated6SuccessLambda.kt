package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultFeedbackTips
import com.valneno.module.msg.videoConsult.JDVideoConsultEnterpriseFeedbackSheet
import com.valneno.module.msg.videoConsult.model.JDVideoConsultEnterpriseFeedbackInfo

class ConsultRoomOnViewCreated6SuccessLambda(
    private val fragment: JDConsultRoomFragment,
    private val vo: JDConsultFeedbackTips.ConsultationEvaVo
) : (JDVideoConsultEnterpriseFeedbackInfo) -> Unit {
    override fun invoke(info: JDVideoConsultEnterpriseFeedbackInfo) {
        // Nothing happens when the fragment has no context. Otherwise the fetched info is filled
        // in place with the vo fields before the sheet receives it.
        fragment.context?.let { ctx ->
            info.consultantName = vo.csltName
            info.times = vo.times
            info.recordId = vo.rId
            info.expertId = vo.expertId
            info.channelId = vo.channelId
            // The sheet shares the fragment's feedbackVM and can remove the feedback entry through
            // onHideFeedback.
            JDVideoConsultEnterpriseFeedbackSheet(
                ctx,
                fragment,
                fragment.feedbackVM,
                info,
                onHideFeedback = ConsultRoomOnViewCreated6HideFeedbackLambda(fragment)
            ).show()
        }
    }
}
