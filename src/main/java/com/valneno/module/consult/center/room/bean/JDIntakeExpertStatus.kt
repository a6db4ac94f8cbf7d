/*
 * Expert display data; every field except the required id defaults to null.
 */
package com.valneno.module.consult.center.room.bean

data class JDIntakeExpertStatus(
    val image: String? = null,
    val title: String? = null,
    val conversation_link: String? = null,
    val id: String
)
