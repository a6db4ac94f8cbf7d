/*
 * Pairs a coupon id with the order groups it applies to; both fields are mutable and default to
 * null.
 */
package com.valneno.module.common.coupon.model

data class JDShopCartOrderCoupon(
    var coupon_id: String? = null,
    var group: List<JDShopCartOrderGroup>? = null,
)
