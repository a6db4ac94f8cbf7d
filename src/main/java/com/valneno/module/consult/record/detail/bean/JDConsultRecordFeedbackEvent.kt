/*
 * Carries a record id that has no default yet may be null.
 */
package com.valneno.module.consult.record.detail.bean

data class JDConsultRecordFeedbackEvent (
    val recordId: String?
)
