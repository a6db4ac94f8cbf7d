/*
 * Pairs an optional coupon with its coupon price and original price strings.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseCouponLowest(val coupon: JDCourseCouponsData?, val coupon_price: String?, val origin_price: String?)
