/*
 * Carries two nullable strings, h5ShareLink and livaName, as a value type.
 */
package com.valneno.smileback.live.live.liveRoom.model

data class JDLiveShareInfo(val h5ShareLink: String?,val livaName: String?)
