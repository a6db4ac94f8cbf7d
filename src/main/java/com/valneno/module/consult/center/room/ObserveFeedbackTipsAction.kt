package com.valneno.module.consult.center.room

import androidx.core.view.isVisible
import com.valneno.module.consult.center.room.bean.JDConsultFeedbackTips

internal class ObserveFeedbackTipsAction(private val fragment: JDConsultRoomFragment) : Function1<JDConsultFeedbackTips, Unit> {
    override fun invoke(it: JDConsultFeedbackTips) {
        // The feedback layout shows only when an evaluation name exists; a null evaluation counts
        // as empty.
        fragment.binding.layoutFeedback.isVisible = !it.consultationEva?.evaName.isNullOrEmpty()
    }
}
