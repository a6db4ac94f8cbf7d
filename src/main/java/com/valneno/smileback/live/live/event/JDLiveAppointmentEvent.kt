/*
 * Plain event object that carries a possibly null live id.
 */
package com.valneno.smileback.live.live.event

class JDLiveAppointmentEvent(val liveId: String?)
