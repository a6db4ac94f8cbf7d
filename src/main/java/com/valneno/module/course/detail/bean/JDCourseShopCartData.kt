/*
 * Shopping cart data carrying only a nullable title, with no default.
 */
package com.valneno.module.course.detail.bean

data class JDCourseShopCartData(
    val title: String?,
)
