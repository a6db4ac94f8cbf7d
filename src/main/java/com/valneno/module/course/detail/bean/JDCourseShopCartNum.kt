/*
 * Cart counts; both are nullable without defaults, so readers must handle null.
 */
package com.valneno.module.course.detail.bean

data class JDCourseShopCartNum(
    val valid_num: Int?,           //总购物车课程数
    val unpaid_balance_num: Int?,  //待支付订单数
)
