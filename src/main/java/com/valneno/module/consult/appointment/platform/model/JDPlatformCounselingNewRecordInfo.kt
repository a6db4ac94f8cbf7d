/*
 * Holds an optional document and an optional counseling record, with status checks derived from
 * the record's status string.
 */
package com.valneno.module.consult.appointment.platform.model

data class JDPlatformCounselingNewRecordInfo(val document: Document? = null, val record: Record? = null) {

    data class Document(val content: String? = null, val name: String? = null)

    data class Record(
        val expert_id: String? = null,
        val channel_no: String? = null,
        val expert_title: String? = null,
        val expired_at: Long? = null,
        val id: String? = null,
        val order_no: String? = null,
        val price: Int? = null,
        val status: String? = null,
        val times: Int? = null,
        //格式化倒计时结束时间
        var timeDownFormat: String? = null
    ) {
        /**
         * True for "waiting_for_form" or "waiting_for_payment"; a null status gives false, because
         * the literal is the receiver of each equals check.
         */
        val isWaitForForm: Boolean
            get() = "waiting_for_form" == status || "waiting_for_payment" == status

        /**
         * Only "expired_write" counts as expired; null or any other status gives false.
         */
        val isExpired: Boolean
            get() = "expired_write" == status
    }

}
