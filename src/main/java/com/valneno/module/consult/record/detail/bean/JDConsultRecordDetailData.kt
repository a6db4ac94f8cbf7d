/*
 * Holds the detail of one consultation record: the record itself, two optional documents, video
 * room access, safety info, a price agreement, an ordered list of other agreements and a submit
 * notice. Every constructor parameter has a null default, so an instance can be built from any
 * subset of fields. RecordInfo turns its status string, plus a few flags, into yes/no answers for
 * the detail screen's actions. Those checks use ==, so a null status makes each of them false.
 */
package com.valneno.module.consult.record.detail.bean

import com.valneno.module.consult.appointment.platform.model.JDCounselingFormUpdateInfo
import com.valneno.module.consult.record.list.bean.JDMyConsultData

data class JDConsultRecordDetailData(
    val record: RecordInfo? = null,
    val document: Document? = null,
    val eapDocument: Document? = null,
    var videoRoomInfo: VideoRoomInfo? = null,
    var eapSafetyInfo: JDConsultRecordEapSafetyInfo? = null,
    //协议内容展示
    val agreementPrice: PriceAgreementVo? = null,//价格协议
    //列表的内容展示按顺序展示
    var agreements: List<AgreementVo>? = null,

    val submitDesc: JDConsultRecordNoticeInfo? = null,

) {

    data class Document(
        val sign: Boolean? = null,
        val hasRelationship: Boolean? = null,
        val name: String? = null,
        val content: String? = null,
    )

    data class VideoRoomInfo(
        val roomId: String? = null,
        val permit: Boolean? = null,
        val refuseType: Int? = null,
    )

    data class NumAgreementVo(
        val status: String? = null,
        val path: String? = null
    )

    /**
     * 价格协议
     * @param name 价格协议名称
     * @param updated_at 更新时间，时间戳
     * @param content 协议内容
     */
    data class PriceAgreementVo(
        val name: String? = null,
        val content: String? = null,
        val updated_at: Long? = null,
    )

    /**
     * Only type and name are non-null. The other fields stay null unless the entry's type uses
     * them, as the inline link and form markers show.
     */
    data class AgreementVo(
        val type: String,//link
        val name: String,
        val title: String?,
        val content: String? = null,//高内容
        val contentArray: List<String>? = null,
        //link
        val link: String? = null,
        val status: String? = null,
        //form
        val form: List<JDCounselingFormUpdateInfo.FormVo>? = null
    ) {
        /**
         * These are the expected values of type. They are plain strings, so any other value is
         * still accepted at construction.
         */
        companion object {
            const val TYPE_PRICE = "price"//价格协议
            const val TYPE_LINK = "link"
            const val TYPE_FORM = "form"
            const val TYPE_HIGH_CONTENT = "content"
        }
    }

    data class RecordInfo(
        val counseling_time: String? = null,
        val counseling_type: String? = null,
        val channel_no: String? = null,
        val video_type: String? = null,
        val evaName: String? = null,
        val room_address: String? = null,
        val online_address: String? = null,
        val expert_id: String? = null,
        val relation_id: String? = null,
        val expert: JDMyConsultData.Expert? = null,
        val expired_at: Long? = null,
        val extend_status: Any? = null,
        val id: String? = null,
        val message_type: String? = null,
        val order_no: String? = null,
        val process_type: String? = null,
        val resident: Int? = null,
        val settled_type: Int? = null,//2-自有专家 3-森林 4-EAP
        var showEva: Boolean? = null,
        val created_at: Long? = null,
        val startTime: String? = null,
        val status: String? = null,
        val eap_counselor_ord: Boolean? = null,
        val eap_dev_path: String? = null,
        val relation_status: String? = null,//关系状态
        val endShipLink: String? = null, //落地结束反馈
        val submitEndShipForm: Boolean? = null, //提交落地结束反馈
        val times: Int? = null,
        val price: Long? = null,
        val original_price: Long? = null,
        val tips: String? = null,
        val note: JDMyConsultData.Note? = null,
        val form_path: String? = null,
        val form: List<JDCounselingFormUpdateInfo.FormVo>? = null,

        val agreement_626: NumAgreementVo? = null,
        val agreement_629: NumAgreementVo? = null,
        val agreement_703: NumAgreementVo? = null,
        val agreement_1161: NumAgreementVo? = null,
        val agreement_1162: NumAgreementVo? = null,

        var type: String? = null, //用于协议，用于列表区分
        ) {

        //转介
        val isCoordination: Boolean
            get() = process_type?.endsWith("coordination_time") ?: false

        // Null or empty channel_no gives false, and "jdxl" gives false. Any other value, such as
        // "abc", gives true.
        val isEnterprisePay: Boolean
            get() = channel_no.isNullOrEmpty().not() && channel_no != "jdxl"

        // Anything but "direct" returns the video label, including null or an unknown type.
        fun consultTypeCn(): String {
            return if (counseling_type == "direct") "面对面咨询" else "视频咨询"
        }

        //专家详情的路由
        fun expertDetailLink(): String {
            // settled_type picks the route prefix, and null or any unlisted number falls to the
            // else branch. For example, settled_type 3 with expert_id "42" gives "/forester/42".
            return when (settled_type) {
                2 -> "/proprietary/${expert_id}"
                3 -> "/forester/${expert_id}"
                4 -> "/experts_tob/${expert_id}"
                else -> "/experts/${expert_id}"
            }
        }

        fun canContact(): Boolean {
            // Both conditions must hold. The status list includes all five statuses from canRenew,
            // so a renewable record can also be contacted whenever message_type is "allow".
            return message_type == "allow" && (status == "prepaid" || status == "precompleted" || status == "coordination_time" || status == "paid" || status == "completed" || status == "refunded" || status == "canceled")
        }

        fun canReAppoint(): Boolean {
            // "canceled" also appears in canContact. A canceled record with message_type "allow"
            // therefore offers both contact and re-appointment.
            return status == "expired_acceptance" || status == "expired_write" || status == "expired_payment" || status == "rejected" || status == "canceled"
        }

        fun needMonthlyPay(): Boolean {
            // These two statuses are a subset of canRenew, so whenever monthly payment is needed,
            // renewal is also true.
            return status == "precompleted" || status == "prepaid"
        }

        fun canRenew(): Boolean {
            return status == "paid" || status == "completed" || status == "refunded" || status == "precompleted" || status == "prepaid"
        }

        val isWaitForm: Boolean
            get() {
                return status == "waiting_for_form"
            }

        val isWaitEapForm: Boolean
            get() {
                // All four conditions must hold. showEva is a var, so changing it after
                // construction can flip this result for the same record.
                return (status == "precompleted" || status == "completed") && eap_counselor_ord == true && eap_dev_path.isNullOrEmpty().not() && showEva == true
            }

        fun canFinish(): Boolean {
            // Uses the same three statuses as canShowFinishFeedback but requires relation_status
            // "reserved" rather than "ended". The two checks are therefore never both true.
            return (status == "precompleted" || status == "completed" || status == "refunded") && (relation_status == "reserved")
        }

        fun canShowFinishFeedback(): Boolean {
            // A null submitEndShipForm counts as not submitted. For example, status "completed",
            // relation_status "ended", submitEndShipForm null and a non-empty endShipLink give
            // true.
            return (status == "precompleted" || status == "completed" || status == "refunded") && (relation_status == "ended") && (submitEndShipForm != true) && !endShipLink.isNullOrEmpty()
        }
    }

}
