/*
 * Holds the user profile fields, with permissions defaulting to null when not supplied.
 */
package com.valneno.smileback.user.mine.model

data class JDUserInfo(
    val id: String?,
    val old_id: String?,
    val avatar: String?,
    val nick_name: String?,
    val phone: String?,
    val nation_code: String?,
    val permissions: List<String>? = null
)
