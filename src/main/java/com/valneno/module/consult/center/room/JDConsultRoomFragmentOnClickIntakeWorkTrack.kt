/*
 * Fills in a tracking event for a click on intake work, recording status 1 when the work is
 * complete and 0 otherwise.
 */
package com.valneno.module.consult.center.room

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.smileback.common.track.JDTrack

/**----------   Intake面谈点击打点   ----------**/
internal class JDConsultRoomFragmentOnClickIntakeWorkTrack(private val work: JDConsultRoomDataV5.IntakeWorkData) :
    ((JDTrack) -> Unit) {
    override fun invoke(track: JDTrack) {
        track
            .put("status", if (work.isComplete) 1 else 0)
    }
}
