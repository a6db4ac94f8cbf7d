/*
 * Keeps role maps per live room id in a process-wide in-memory map. cache overwrites any earlier
 * entry, and get returns null for rooms never cached or already deleted.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.smileback.live.live.liveRoom.model.RoleBean

/**
 * 管理员管理Object
 */
object JDLiveRoomAdminHelper {

    private val roleInfo by lazy {
        mutableMapOf<String, Map<String, RoleBean>>()
    }

    fun cache(roomId: String, info: Map<String, RoleBean>) {
        roleInfo[roomId] = info
    }

    fun delete(roomId: String) {
        roleInfo.remove(roomId)
    }

    fun get(roomId: String): Map<String, RoleBean>? = roleInfo[roomId]
}
