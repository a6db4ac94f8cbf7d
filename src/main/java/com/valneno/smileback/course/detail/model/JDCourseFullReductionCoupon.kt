/*
 * Carries one nullable coupon name, with data-class equality and copy.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseFullReductionCoupon(val coupon_name: String?)
