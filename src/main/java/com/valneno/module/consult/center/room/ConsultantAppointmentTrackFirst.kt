/*
 * Tracking callback that writes the consultant's couponStatus() into a JDTrack under the "status"
 * key, for the consultant given at construction.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.common.track.JDTrack

internal class ConsultantAppointmentTrackFirst(
    private val consultant: JDConsultRoomDataV5.RecommendConsultant
) : (JDTrack) -> Unit {
    override fun invoke(track: JDTrack) {
        track.put("status", consultant.couponStatus())
    }
}
