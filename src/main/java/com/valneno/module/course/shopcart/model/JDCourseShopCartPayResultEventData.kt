/*
 * Wraps a single hasPay flag as a cart pay-result value.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCartPayResultEventData(val hasPay: Boolean)
