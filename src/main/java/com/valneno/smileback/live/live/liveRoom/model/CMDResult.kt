/*
 * Holds one boolean reporting whether a command call succeeded.
 */
package com.valneno.smileback.live.live.liveRoom.model

data class CMDResult(
    val success: Boolean,
)
