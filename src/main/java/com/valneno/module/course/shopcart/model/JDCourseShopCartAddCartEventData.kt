/*
 * Wraps one boolean, isAdd, as the payload of a cart add event.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCartAddCartEventData(
    val isAdd: Boolean,
)
