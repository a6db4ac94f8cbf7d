/*
 * Holds a consultation-list response in which every field is nullable and defaults to null, so a
 * payload missing any key still builds an object. The top level carries status counts, paging and
 * the records. Each Record pairs its raw status string with checks that sort it into the new or
 * renew filters and decide whether messaging is shown. Record also derives an expert page path
 * from settled_type.
 */
package com.valneno.module.consult.record.list.bean

import io.reactivex.disposables.Disposable

data class JDMyConsultData(
    val cancel_number: Int? = null,
    val complete_number: Int? = null,
    val waiting_number: Int? = null,
    val filter_type: String? = null,
    val pages: Pages? = null,
    val records: List<Record>? = null,
    val unpay_monthlys: String? = null,
    val unpay_supplements: String? = null,
    val unpay_orders: String? = null,
    val eap_dev_path: String? = null
) {
    data class Expert(
        val avatar: String? = null,
        val id: String? = null,
        val realname: String? = null
    )

    /**
     * Record has mutable fields (showEva, status, type), so code holding a record can change them
     * in place, and disposable can hold an RxJava subscription for that one record.
     */
    data class Record(
        val counseling_time: String? = null,
        val counseling_type: String? = null,
        val video_type: String? = null,
        val evaName: String? = null,
        val room_address: String? = null,
        val online_address: String? = null,
        val expert: Expert? = null,
        val expired_at: Long? = null,
        val extend_status: Any? = null,
        val id: String? = null,
        val message_type: String? = null,
        val order_no: String? = null,
        val process_type: String? = null,
        val resident: Boolean? = null,
        val settled_type: Int? = null,
        var showEva: Boolean? = null,
        val startTime: String? = null,
        var status: String? = null,
        val times: Int? = null,
        val original_price: String? = null,
        val eap_counselor_ord: Boolean? = null,
        val tips: String? = null,
        val note: Note? = null,
        var type: String? = null,
        var disposable: Disposable? = null
    ) {
        // 按 settled_type 选择专家详情页路径
        fun expertDetailLink(): String {
            // For example, settled_type 3 with expert id "7" gives "/forester/7", while null or
            // any unlisted value falls to "/experts/".
            val prefix = when (settled_type) {
                2 -> "/proprietary/"
                3 -> "/forester/"
                4 -> "/experts_tob/"
                else -> "/experts/"
            }
            // Kotlin's String plus on a null value appends the text "null", so a missing expert or
            // id still returns a string.
            return prefix + expert?.id
        }

        // 状态是否属于新咨询筛选
        fun statusCounselingNew(): Boolean {
            // Matches are exact and case-sensitive; this set and the renew set share no status,
            // and coordination_time belongs to neither.
            return status == "expired_acceptance" || status == "expired_write" || status == "expired_payment"
                    || status == "rejected" || status == "canceled"
        }

        // 状态是否属于续约咨询筛选
        fun statusCounselingRenew(): Boolean {
            return status == "paid" || status == "prepaid" || status == "precompleted" || status == "completed" || status == "refunded"
        }

        // message_type 为 allow 且状态允许时可以沟通
        fun canContact(): Boolean {
            // Unlike the new/renew split, canceled and coordination_time both allow contact here
            // when message_type is allow.
            return message_type == "allow" && (
                    status == "prepaid" || status == "paid" || status == "precompleted" || status == "completed" ||
                            status == "refunded" || status == "canceled" || status == "coordination_time")
        }
    }

    data class Pages(
        val page: Int? = null,
        val total: Int? = null
    )

    /**
     * count starts at zero and is var, so it can be set later.
     */
    data class SubTab(
        val type: String?,
        val text: String,
        var count: Int = 0
    )

    data class Note(
        val coordination_text: String? = null,
        val coordination_type: String? = null,
        val reject_reason: String? = null,
        val reject_message: String? = null,
        val cancel_message: String? = null,
        val cancelFromUser: Boolean? = null,
        val eval_form: String? = null
    )
}
