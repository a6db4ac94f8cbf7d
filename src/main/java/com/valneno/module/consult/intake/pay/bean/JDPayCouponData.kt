package com.valneno.module.consult.intake.pay.bean

/**
 * 选择优惠券页面获取本次订单符合使用的优惠券接口返回数据
 */
data class JDPayCouponData(
    val chooseCouponList: List<JDPayCouponEntity>?,
    val isSuccess: Boolean?
)
