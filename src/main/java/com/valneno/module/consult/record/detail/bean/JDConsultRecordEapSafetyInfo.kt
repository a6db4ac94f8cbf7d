/*
 * Optional channel name plus an optional list of crisis description strings.
 */
package com.valneno.module.consult.record.detail.bean

data class JDConsultRecordEapSafetyInfo(
    val channelName: String? = null,
    val crisisDescToUser: List<String>? = null
)
