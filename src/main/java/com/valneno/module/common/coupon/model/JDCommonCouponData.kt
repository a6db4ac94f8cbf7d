/*
 * Holds a coupon's use description with lists of usable and unusable coupons; defaultCoupon is the
 * first usable coupon, or null when usableList is null or empty.
 */
package com.valneno.module.common.coupon.model

class JDCommonCouponData(
    val useDescription: String? = null,
    val usableList: List<JDCommonCouponItemData>? = null,
    val unusableList: List<JDCommonCouponItemData>? = null,
) {

    val defaultCoupon: JDCommonCouponItemData?
        get() = usableList?.getOrNull(0)
}
