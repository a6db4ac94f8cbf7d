/*
 * Wraps one boolean, isRefresh, as the payload of a cart buy event.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCartBuyEventData(
    val isRefresh: Boolean,
)
