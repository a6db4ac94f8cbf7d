/*
 * Immutable record of an IM user's id, display name and avatar string.
 */
package com.valneno.smileback.live.live.compoments.im.entity

data class JDLiveIMUserInfo(val userId: String, val userName: String, val avatar: String)
