/*
 * When invoked, puts the consultant's couponStatus() on the given JDTrack as "status", the same
 * work ConsultantAppointmentTrackFirst does.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.common.track.JDTrack

internal class ConsultantAppointmentTrackSecond(
    private val consultant: JDConsultRoomDataV5.RecommendConsultant
) : (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put("status", consultant.couponStatus())
    }
}
