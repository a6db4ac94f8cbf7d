/*
 * Holds one coupon entry for a multi-type list adapter, and the adapter reads the row's view type
 * from the mutable mType.
 */
package com.valneno.smileback.user.wallet.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class JDMyCouponBean(
        var mType: Int = 0,
        val couponId: String? = "",
        val couponName: String? = "",
        val denomination: String? = "",
        val denominationStr: String? = "",
        val expDate: String? = "",
        val ruleDescribe: String? = "",
        val linkUrl: String? = "",
        val showStatus: Int? = 1
) : MultiItemEntity {
    /**
     * Returns mType, which stays 0 unless a caller sets it before the list is shown.
     */
    override fun getItemType(): Int {
        return mType
    }
}
