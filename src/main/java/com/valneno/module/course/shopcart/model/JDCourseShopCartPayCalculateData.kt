package com.valneno.module.course.shopcart.model

/***
 * 计算价格后返回值
 */

data class JDCourseShopCartPayCalculateData(
    val price: Long?
)
