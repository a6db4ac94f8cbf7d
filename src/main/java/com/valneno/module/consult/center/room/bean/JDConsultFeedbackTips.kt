package com.valneno.module.consult.center.room.bean

/**
 * consultationEva and each of its fields may independently be null.
 */
data class JDConsultFeedbackTips(
    val consultationEva: ConsultationEvaVo? = null
) {
    data class ConsultationEvaVo(
        val rId: String? = null,
        val times: Int? = null,
        val expertId: String? = null,
        val evaName: String? = null,
        val channelId: String? = null,
        val csltName: String? = null,
        val tipsKey: String? = null
    )
}
