package com.valneno.module.ai.main.model

/**
 * A temporary speech-recognition credential: the token and when it expires (epoch seconds).
 */
data class JDAiMainVoiceToken(
    val token: String? = null,
    val expiredTime: Long? = null,
)
