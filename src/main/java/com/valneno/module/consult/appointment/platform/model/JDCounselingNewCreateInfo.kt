/*
 * Models the data for creating a new counseling appointment and paying for it. The outer class
 * pairs counseling details (expert, price, chosen time slots, form answers) with order and payment
 * details (balance, coupon, third-party and card channels, tracking fields). Result, ResultData
 * and Errors model the reply. Every field except the two top-level parts is nullable, and no class
 * here has any logic.
 */
package com.valneno.module.consult.appointment.platform.model

import com.valneno.module.consult.pay.entity.JDPayChannelData

data class JDCounselingNewCreateInfo(
        val counseling: CounselingInfo,
        val order: OrderInfo
) {
    /**
     * Prices appear both here and on each TimeInfo, and nothing here keeps the two in step.
     */
    data class CounselingInfo(
            val expert_id: String?,
            val expert_avatar: String?,
            val user_avatar: String?,
            val expert_name: String?,
            val expert_title: String?,
            val counseling_type: String?,

            // 金额
            val counseling_price: Long?,
            // 流程类型
            val process_type: String?,
            // 时间
            val times: List<TimeInfo>?,
            // 协调文案
            val coordination_text: String?,
            val coordination_type: String?,
            // 表单内容
            val form: List<JDCounselingFormUpdateInfo.FormVo>?,
            val base_form: JDCounselingFormUpdateInfo.BaseForm?
    )

    /**
     * No check here ensures that started_at comes before ended_at.
     */
    data class TimeInfo(
            // 时间ID
            val id: String?,
            // 开始和结束时间
            val started_at: Long?,
            val ended_at: Long?,
            // 时间的counseling_type
            val counselings_type: String?,
            // 金额
            val counseling_price: Long?,
            // 类型
            val type: String?
    )

    /**
     * payment_type is the only field with a default, so callers must pass every other argument,
     * even if it is null. The three sets of UTM fields are separate, and nothing copies values
     * between them.
     */
    data class OrderInfo(
            val use_balance: Boolean?,
            val title: String?,
            val balance_amount: Long?,
            val balance_channle: String?,
            val coupon_id: String?,
            val used_coupon_amount: Long?,
            val thir_amount: Long?,
            val third_channel: String?,
            val channel: String?,
            val clientIp: String?,
            val clientType: String?,
            val channelNo: String?,
            val cardAmt: Long?,
            val cardDetail: List<JDPayChannelData.JDPayCardEntity>?,
            val payment_type: String? = null,
            // UTM相关字段
            val jdxl_utm_source: String?,
            val jdxl_utm_medium: String?,
            val jdxl_utm_content: String?,
            val jdxl_utm_campaign: String?,
            val jdxl_utm_term: String?,
            val utmSource: String?,
            val utmMedium: String?,
            val utmContent: String?,
            val utmCampaign: String?,
            val utmTerm: String?,
            val utm_source: String?,
            val utm_medium: String?,
            val utm_content: String?,
            val utm_campaign: String?,
            val utm_term: String?
    )

    data class Result(
            val data: ResultData? = null
    )

    /**
     * charge is typed Any, so readers must check its type before using it.
     */
    data class ResultData(
            val paid: Boolean? = null,
            val order_id: String? = null,
            val charge: Any? = null,
            val errors: Errors? = null,
            val path: String? = null
    )

    data class Errors(
            val message: String? = null,
            val path: String? = null
    )
}
