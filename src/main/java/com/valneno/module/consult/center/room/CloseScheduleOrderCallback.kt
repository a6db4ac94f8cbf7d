package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5

internal class CloseScheduleOrderCallback(private val fragment: JDConsultRoomFragment,private val schedule:JDConsultRoomDataV5.CounselingTaskCardRespBean) : ((Any?) -> Unit) {
    /**
     * The result is ignored; success just passes the captured card to onCloseScheduleItem.
     */
    override fun invoke(result: Any?) {
        fragment.mAdapter.onCloseScheduleItem(schedule)
    }
}
