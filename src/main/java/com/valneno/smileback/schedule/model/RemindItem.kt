/*
 * Mutable reminder entry: time defaults to 0L, remind to false, both nullable.
 */
package com.valneno.smileback.schedule.model

data class RemindItem(
    var title: String? = null,
    var time: Long? = 0L,
    var remind: Boolean? = false
)
