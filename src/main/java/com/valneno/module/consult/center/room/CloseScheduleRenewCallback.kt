package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5

internal class CloseScheduleRenewCallback(private val fragment: JDConsultRoomFragment,private val schedule:JDConsultRoomDataV5.CounselingTaskCardRespBean) : ((Any) -> Unit) {
    /**
     * Takes a non-null result, unlike CloseScheduleOrderCallback, but ignores it the same way.
     */
    override fun invoke(it: Any) {
        fragment.mAdapter.onCloseScheduleItem(schedule)
    }
}
