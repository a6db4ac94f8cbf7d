/*
 * Event object carrying a single string value named popUp.
 */
package com.valneno.module.consult.center.room.event

data class JDConsultRoomArchivesPopupEvent(val popUp: String)
