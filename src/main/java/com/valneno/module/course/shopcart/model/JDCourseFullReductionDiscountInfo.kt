/*
 * Pairs a spending threshold with the discount it grants; either value may be null.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseFullReductionDiscountInfo(
    // 优惠多少
    val discount: Float?,
    // 满多少
    val step: Float?,
)
