/*
 * Holds one coupon row for a multi-type list adapter, whose view type comes from the mutable
 * mType.
 */
package com.valneno.smileback.module.user.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 我的优惠券
 */
data class JDMyCouponBean(
        var mType: Int = 0,
        val couponId: String? = "",
        val couponName: String? = "",
        val denomination: String? = "",
        val denominationStr: String? = "",
        val expDate: String? = "",
        val ruleDescribe: String? = "",
        val showStatus: Int? = 1) : MultiItemEntity {
    /**
     * Row layout follows mType, which defaults to 0.
     */
    override fun getItemType(): Int = mType
}
