/*
 * Holds an assistant's display data; every field is optional and defaults to null.
 */
package com.valneno.module.consult.intake.center.bean

data class AssistantVo(
    val serviceName: String? = null,
    val image: String? = null,
    val greetings: String? = null,
    val oldUserId: String? = null,
    val name: String? = null,
)
