package com.valneno.module.consult.appointment.platform.model

/**
 * 咨询channel信息
 **/
data class JDCounselingChannelInfo(
    val channelId: String? = null,
    val channelName: String? = null,
    val channelNo: Int? = null,
    val crisisDescToCslt: Any? = null,
    val crisisDescToUser: List<String>? = null,
    val emergencyContact: Any? = null,
    val serviceDes: String? = null
)
