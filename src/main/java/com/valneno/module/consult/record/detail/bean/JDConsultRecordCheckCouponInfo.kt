/*
 * Holds the coupon-check response: one optional coupon nested under counseling, with every field
 * nullable and defaulted.
 */
package com.valneno.module.consult.record.detail.bean

/**
 * 咨询中心 校验优惠券是否可领取
 */
data class JDConsultRecordCheckCouponInfo(
    val counseling:CouponVo? = null
) {
    /**
     * Only got, expired and day are var; got starts as false, not null.
     */
    data class CouponVo(
        val checkId: String? = null,
        /** 优惠券id */
        val templateId: String? = null,
        /** 优惠券金额 */
        val amount: Long? = null,
        /** 标题 */
        val title: String? = null,
        /** 是否领取 */
        var got: Boolean? = false,
        /** 过期时间 */
        var expired: String? = null,
        /** 倒计时 */
        var day: Long? = null
    )
}
