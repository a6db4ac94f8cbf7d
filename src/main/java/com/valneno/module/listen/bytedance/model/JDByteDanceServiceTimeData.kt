/*
 * Carries nullable service state: open and in-hours flags, description, tab value and alert texts.
 */
package com.valneno.module.listen.bytedance.model

data class JDByteDanceServiceTimeData(
    val isServiceOpen: Boolean?,
    val description: String?,
    val tabValue: Int?,
    val isServiceTime: Boolean?,
    val alertTitle: String?,
    val alertDes: String?
)
