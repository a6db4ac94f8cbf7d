/*
 * Pairs the usable coupons with an optional full-reduction offer, which starts as null and can be
 * set after construction.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseCouponListData(
    @JvmField val usable_coupon_list: List<JDCourseCouponsData>,
    @JvmField var fullReduction: JDFullReduction? = null
) {
    fun getUsable_coupon_list() = usable_coupon_list
    fun getFullReduction() = fullReduction
    fun setFullReduction(fullReduction: JDFullReduction?) {
        this.fullReduction = fullReduction
    }
}
