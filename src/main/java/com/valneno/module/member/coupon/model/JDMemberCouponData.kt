package com.valneno.module.member.coupon.model

/**
 * The member's course extension coupons and the text shown under them.
 */
class JDMemberCouponData {
    var description: String? = null
    var detailVos: List<JDMemberCouponItemData> = emptyList()
}
