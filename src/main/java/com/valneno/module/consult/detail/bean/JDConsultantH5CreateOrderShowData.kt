/*
 * Carries one consultation slot for order creation: display date, week and times, Long start and
 * end times, type, two integer prices, a sign value, and coupon fields that default to no coupon.
 */
package com.valneno.module.consult.detail.bean

data class JDConsultantH5CreateOrderShowData(
    val id: String?,
    val date: String?,
    val week: String?,
    val started_show: String?,
    val ended_show: String?,
    val started_at: Long?,
    val ended_at: Long?,
    val counseling_type: String?,
    val counseling_price: Int?,
    val show_price: Int?,
    val sign: String?,
    val coupon_id: String = "",  // 优惠券id
    val discount_type: Int = 0,  // 优惠券权益
    val discount_price: Int = 0,  // 优惠金额
    val discount_coupon: Boolean = false,  // 是否有优惠券
)
