/*
 * One letter from the reply, where every field is nullable and defaults to null.
 */
package com.valneno.module.msg.system.model

data class JDSystemMsgLetter(
    val body: String? = null,
    val expireTime: Long? = null,
    val icon: String? = null,
    val img: String? = null,
    val startTime: Long? = null,
    val title: String? = null,
    val url: String? = null
)
