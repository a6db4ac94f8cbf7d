/*
 * One notification entry with a title, a description and an integer status, each optional.
 */
package com.valneno.module.consult.center.room.bean

data class Notify(
    val desc: String? = null,
    val status: Int? = null,
    val title: String? = null
)
