package com.valneno.module.user.login.model

/**
 * An identity tag of a user (e.g. "alumni"), drawn with its light and dark icons.
 */
data class JDUserTagData(
    val code: String?,
    val icon: String?,
    val dark_icon: String?
)
