package com.valneno.module.common.event

/**
 * The user carried by the login and user-change events.
 */
data class UserInfo(val uid: String?, val newUid: String?, val name: String?, val avatar: String?)
