/*
 * Wraps one boolean, getCoupon, as the payload of a coupon event.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCartCouponEventData(
    val getCoupon: Boolean,
)
