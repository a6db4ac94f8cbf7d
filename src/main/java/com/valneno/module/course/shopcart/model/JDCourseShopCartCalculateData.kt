/*
 * Holds the result of a cart price calculation: every amount arrives as a nullable string, next to
 * collect and coupon details, per-item infos, a member flag and a goto_url.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCartCalculateData(
    val collect: JDCourseShopCollectData?,
    val coupon: JDCourseShopCouponData?,
    val coupon_discount: String?,
    val full_reduction_discount: String?,
    val infos: List<JDCourseShopInfoData>?,
    val is_member_favorable: Boolean?,
    val member_discount: String?,
    val origin_price: String?,
    val price: String?,
    val total_discount: String?,
    val goto_url: String?,
)
