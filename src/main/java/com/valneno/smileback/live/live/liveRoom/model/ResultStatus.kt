/*
 * Pairs a nullable integer status with a nullable pass flag; either may be absent.
 */
package com.valneno.smileback.live.live.liveRoom.model

data class ResultStatus(val status: Int?,val pass: Boolean?)
