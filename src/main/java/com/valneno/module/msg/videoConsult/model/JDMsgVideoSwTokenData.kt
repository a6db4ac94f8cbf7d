package com.valneno.module.msg.videoConsult.model

/**
 * Token for joining a room on the second RTC vendor (/japi/v1/auth/getUserSigWithSw).
 */
data class JDMsgVideoSwTokenData(val user_sig: String? = null)
