package com.valneno.module.listen.ai.model

import java.io.Serializable

/**
 * AI奇妙屋 相关信息
 */
data class JDListenAIIntroData(
    val aiAgreementMsg: AIAgreementMsg? = null, // ai知情同意
    val aiAgreementStatus: Int? = 0, // 知情同意状态 0:未签署；1:已签署
    var aiPrompt: Long? = 0, // ai人设prompt_id
    var aiType: Int? = 1, // 体验音色 1:男 2:女
    val status: Int? = 1, // 服务暂不可用状态码
    var turnDetectionMode: Int? = 0, // 轮次检测 0:自动 1:手动
    val duration: Int? = 0 // 通话时长
): Serializable {

    // 是否进行自动轮次检测
    // true:自动 false:手动
    fun autoTalkRound(): Boolean {
        // A null mode counts as manual, so only an explicit 0 turns on automatic detection.
        return turnDetectionMode != null && turnDetectionMode == 0
    }

    // 是否未签署
    // true:未签署 false:已签署
    fun noSign(): Boolean {
        // A null status reads as signed; only an explicit 0 means unsigned.
        return aiAgreementStatus != null && aiAgreementStatus == 0
    }

    // 是否服务器繁忙
    // true:不可用 false:可用
    fun qpsFull(): Boolean {
        // Only -1 means busy; null or any other value reads as available.
        return status != null && status == -1
    }
}
