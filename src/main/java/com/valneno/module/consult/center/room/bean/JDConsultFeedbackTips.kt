/*
 * Holds two optional feedback prompts, one per evaluation kind, and each nested model carries its
 * own tipsKey string.
 */
package com.valneno.module.consult.center.room.bean

data class JDConsultFeedbackTips(
    val consultationEva: ConsultationEvaVo? = null,
    // The feedback invitation card of the consult record list.
    val counselingEva: CounselingEvaVo? = null
) {
    /**
     * Counseling prompt made of description text plus a link.
     */
    data class CounselingEvaVo(
        val evaDesc: String? = null,
        val link: String? = null,
        val tipsKey: String? = null
    )

    /**
     * Consultation prompt naming the record, expert and channel, plus an Int times field.
     */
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
