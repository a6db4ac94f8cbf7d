package com.valneno.module.consult.appointment.platform

import com.valneno.module.common.coupon.model.JDCommonCouponData

/*
* 【订单确认页】 获取个人优惠券数据信息
* */
suspend fun JDPlatformCounselingVM.fetchCouponData(amount: Long): JDCommonCouponData {
    // Coupons are requested under "counseling" for this amount and expertId, and the last argument
    // is always null.
    return couponRepository.coupon("counseling", amount, expertId, null)
}
