package com.valneno.module.mine.main.model

import com.valneno.module.user.login.model.JDUserTagData

/**
 * Holds a user's profile fields. Every field is nullable, and permissions and identities default
 * to null when not given.
 */
data class JDUserInfo(
    val id: String?,
    val old_id: String?,
    val avatar: String?,
    val nick_name: String?,
    val phone: String?,
    val nation_code: String?,
    val permissions: List<String>? = null,
    val third_name: String?,
    val identities: List<JDUserTagData>? = null,
)
