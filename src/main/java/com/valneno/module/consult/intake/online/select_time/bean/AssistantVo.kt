/*
 * Holds the assistant profile from the first-entry intake response; every field is optional.
 */
package com.valneno.module.consult.intake.online.select_time.bean

data class AssistantVo(
    val serviceName: String? = null,
    val image: String? = null,
    val greetings: String? = null,
    val oldUserId: String? = null,
    val name: String? = null,
)
