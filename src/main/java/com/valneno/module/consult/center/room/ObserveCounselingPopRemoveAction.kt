package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDCounselingPopData

internal class ObserveCounselingPopRemoveAction(private val fragment: JDConsultRoomFragment) : Function1<JDCounselingPopData.PopItem, Unit> {
    override fun invoke(it: JDCounselingPopData.PopItem) {
        fragment.vm.counselingPopRemove(it)
        // When residueSize() reports zero, the remembered dialog is dropped, so the next pop list
        // skips nothing.
        if (fragment.taskHelper.residueSize() == 0) {
            fragment.currentConsultResultFeedbackDialog = null
        }
    }
}
