/*
 * Data event holding three nullable values: live status, the free flag, and paid.
 */
package com.valneno.smileback.live.live.IMRoom.event

data class JDLiveInputStatusEvent(val liveStatus: Int?, val isFree: Int?, val isPaid: Boolean?)
