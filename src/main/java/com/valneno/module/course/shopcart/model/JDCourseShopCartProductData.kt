/*
 * Describes one cart product line, with every field nullable; prices are Long, but balance_amount
 * is a String.
 */
package com.valneno.module.course.shopcart.model

data class JDCourseShopCartProductData(
    val category_id: String?,
    val course_id: String?,
    val course_title: String?,
    val full_reduction_price: Long?,
    val image_url: String?,
    val price: Long?,
    val product_id: String?,
    val balance_amount: String?, // 余额支付的金额
)
