/*
 * Only nick_name and old_id must be passed; the other four default to empty strings.
 */
package com.valneno.smileback.live.live.liveRoom.model

data class UpdateUserInfo(
    val nick_name: String?,
    val old_id: String?,
    val id: String? = "",
    var avatar: String? = "",
    var phone: String? = "",
    var nation_code: String? = "",
)
