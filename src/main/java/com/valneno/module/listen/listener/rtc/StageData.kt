/*
 * Pairs a numeric code with a description text in one mutable holder.
 */
package com.valneno.module.listen.listener.rtc

data class StageData(
    var Code: Int,
    var Description: String,
)
