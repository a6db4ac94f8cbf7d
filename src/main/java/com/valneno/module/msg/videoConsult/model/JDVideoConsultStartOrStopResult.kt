package com.valneno.module.msg.videoConsult.model

/**
 * Answer to the room operation requests (start/stop, enter/leave, progress).
 */
data class JDVideoConsultStartOrStopResult(val success: Boolean? = null)
