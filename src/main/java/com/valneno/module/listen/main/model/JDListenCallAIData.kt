package com.valneno.module.listen.main.model

/**
 * 拨打AI电话响应
 */
data class JDListenCallAIData (
    val status: Int?,
    val roomId: String?,
    val userSig: String?,
    val sdkAppId: String?,
    val duration: Int?,
    val message: String?,
    val zjUserIdSn: String?
)
