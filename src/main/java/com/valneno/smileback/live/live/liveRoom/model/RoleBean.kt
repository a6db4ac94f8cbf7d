/*
 * Describes a user role entry with nullable text fields and a nullable roleType.
 */
package com.valneno.smileback.live.live.liveRoom.model

/**
 * Only status is a var, defaulting to 0, so it alone can change after construction.
 */
data class RoleBean constructor(
    val userId: String?,
    val nickName: String?,
    val roleType: Int?,
    val operationType: String?,
    val introduce: String?,
    val createTime: String?,
    val headImg: String?,
    val oldUserId: String?,
    val showTitle: String?,
    var status: Int = 0
)
