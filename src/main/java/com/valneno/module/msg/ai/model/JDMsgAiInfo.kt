/*
 * Describes the chat agent returned by the repository's info call, including its display texts,
 * images and link.
 */
package com.valneno.module.msg.ai.model

class JDMsgAiInfo(
    val channel: String?,
    val title: String?,
    private val is_welcome_memory: String?,
    val name: String?,
    val description: String?,
    var tags: List<String>?,
    val icon_centre: String?,
    val icnon: String?,
    val avatar: String?,
    val link: String?,
    val version: Int,
) {

    /**
     * The private field is exposed only through this function of the same name, as the raw string
     * with no conversion to a boolean.
     */
    fun is_welcome_memory(): String? {
        return is_welcome_memory
    }

}
