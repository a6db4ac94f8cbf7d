package com.valneno.module.consult.forest.center.bean

/**
 *二维码，name 字符串
 */

data class JDForestAssistantVo(
    val serviceName: String? = null,
    val image: String? = null,
    val greetings: String? = null,
    val oldUserId: String? = null,
    val name: String? = null
)
