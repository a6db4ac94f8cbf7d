/*
 * Event object wrapping one RoomPlanComplete value from JDConsultRoomDataV5.
 */
package com.valneno.module.consult.center.room.event

import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5

data class JDConsultRoomJourneyCompleteEvent(val data: JDConsultRoomDataV5.RoomPlanComplete)
