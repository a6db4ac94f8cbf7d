/*
 * Tracking callback that sets "remark" to the card's scheduleStartTime, formatted by
 * DateUtils.mill2DateBJ with a Chinese year-month-day hour-minute pattern.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.common.track.JDTrack
import com.open.qskit.utils.DateUtils

//进入改约说明
class ConsultRoomDescriptionTrackLambda(private val vo: JDConsultRoomDataV5.CounselingTaskCardRespBean) :
    (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put(
            "remark",
            DateUtils.mill2DateBJ(vo.scheduleStartTime, "yyyy年MM月dd日 HH时mm分")
        )
    }
}
