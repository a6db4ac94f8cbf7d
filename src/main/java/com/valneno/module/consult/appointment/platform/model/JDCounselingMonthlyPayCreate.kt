/*
 * Carries the data for creating a monthly counseling payment: ordered items, a title, amounts and
 * channels for balance, card, third and coupon payment, and client and tracking details.
 */
package com.valneno.module.consult.appointment.platform.model

import com.valneno.module.consult.pay.entity.JDPayChannelData

/**
 * cardAmt and cardDetail have no default, so every caller must pass them, even as null. The utm
 * defaults are set only at construction, so copy() keeps the old utm values when only a jdxl_
 * field changes.
 */
data class JDCounselingMonthlyPayCreate(
    val orderable: List<JDCounselingMonthlyPayNewData.Orderable>? = null,
    val title: String? = null,
    val balance_amount: Long? = null,
    val use_balance: Boolean? = null,
    val balance_channle: String? = null,
    val cardAmt: Long?,
    val cardDetail: List<JDPayChannelData.JDPayCardEntity>?,
    val thir_amount: Long? = null,
    val third_channel: String? = null,
    val coupon_id: String? = null,
    val used_coupon_amount: Long? = null,
    val clientIp: String? = null,
    val clientType: String? = null,
    val jdxl_utm_source: String? = null,
    val jdxl_utm_medium: String? = null,
    val jdxl_utm_term: String? = null,
    val channelNo: String? = null,
    // The plain utm fields fall back to their jdxl_ counterparts
    val utmMedium: String? = jdxl_utm_medium,
    val utmSource: String? = jdxl_utm_source,
    val utmTerm: String? = jdxl_utm_term
)
