/*
 * Tracking callback that writes "remark" as 1 when the intake info's type equals 1, and as 0 for
 * any other type.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.smileback.common.track.JDTrack

class ConsultRoomAssessTimeTrackLambda(private val intakeVo: RoomIntakeAssessModifyInfo) :
    (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put("remark", if (intakeVo.type == 1) 1 else 0)
    }
}
