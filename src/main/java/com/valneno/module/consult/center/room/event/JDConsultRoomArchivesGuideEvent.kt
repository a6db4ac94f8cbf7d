/*
 * Event object carrying a callback that takes a boolean success flag.
 */
package com.valneno.module.consult.center.room.event

data class JDConsultRoomArchivesGuideEvent(val callback: (success: Boolean) -> Unit)
