/*
 * Carries price and goods details along with a payment channel and a coupon; every field is
 * nullable and defaults to null. The channel and coupon are vars, so they can be set after
 * construction.
 */
package com.valneno.module.consult.intake.pay.bean

import com.valneno.module.common.coupon.model.JDCommonCouponData
import com.valneno.module.consult.pay.entity.JDPayChannelData

data class JDIntakeApplyInfo (
    val discountPrice: Int? = null,
    val friendPrice: Boolean? = null,
    val goodsName: String? = null,
    val goodsType: String? = null,
    val goodsTypeId: String? = null,
    val initPrice: Int? = null,
    val interestBackImage: String? = null,
    val price: Long? = null,
    val eapPrice: Long? = null,
    var payChannelData: JDPayChannelData? = null,
    var couponData: JDCommonCouponData? = null
) {

    /**
     * Uses eapPrice whenever it is non-null, even when it is zero, and falls back to price only
     * when eapPrice is null.
     */
    val payPrice: Long?
        get() {
            return eapPrice ?: price
        }
}
