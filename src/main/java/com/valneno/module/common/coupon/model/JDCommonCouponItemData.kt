/*
 * Models one coupon and works out its display label and the discount it gives on a given price.
 * Both branch on discountType: with TYPE_LOWER, denomination is the price the item drops to, and
 * otherwise it is the amount taken off. Equality and hashing use couponId alone.
 */
package com.valneno.module.common.coupon.model

import com.valneno.smileback.common.utils.FormatUtil

class JDCommonCouponItemData(
    val couponId: String?,
    val discountType: String?,
    val couponType: String?,
    val couponName: String?,
    val ruleDescribe: String?,
    val expDate: String?,
    val denomination: Int,
    val deductibleAmount: Long,
    val denominationStr: String?,
    val bizType: String?,
    val bizElements: List<JDBizElementData>?,
    val sort: String?,
    val templateId: String?,
    val linkUrl: String?,
    val appOnly: Int?,
    val showStatus: Int?,
    // Expiry time in milliseconds since the epoch.
    val expired: Long? = null,
) {

    /**
     * The label is a prefix chosen by discountType, then the denomination with a yuan sign; every
     * type other than TYPE_LOWER gets the minus prefix.
     */
    fun showText(): String {
        return StringBuilder().apply {
            if (discountType == TYPE_LOWER) {
                append("降至")
            } else {
                append("-")
            }
            append("¥${FormatUtil.formatPrice(denomination)}")
        }.toString()
    }

    companion object {
        const val TYPE_REDUCE = "0"

        const val TYPE_FULL_DECREMENT = "2"

        const val TYPE_LOWER = "1" // 直降
    }

    /**
     * Two coupons are equal when their couponIds match, even if other fields differ, and two null
     * ids also count as equal; hashCode keeps the same rule for sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as JDCommonCouponItemData
        if (couponId != other.couponId) return false
        return true
    }

    override fun hashCode(): Int {
        return couponId?.hashCode() ?: 0
    }

    fun getDiscountAmount(originalPrice: Long?): Long {
        // A null or zero price gives no discount.
        if (originalPrice == null || originalPrice == 0L) {
            return 0
        }
        // With TYPE_LOWER the saving is the gap down to denomination: a price of 1000 with
        // denomination 800 gives 200, and a price at or below 800 gives 0.
        val discountAmount: Long = if (discountType == TYPE_LOWER) {
            // 直降
            if (originalPrice > denomination) {
                originalPrice - denomination
            } else {
                0
            }
        } else {
            // Otherwise the whole denomination comes off, capped at the price: a denomination of
            // 500 on a price of 300 gives 300.
            if (denomination > originalPrice) {
                originalPrice
            } else {
                denomination.toLong()
            }
        }
        // A final clamp keeps the result at or below originalPrice.
        return if (discountAmount > originalPrice) {
            originalPrice
        } else {
            discountAmount
        }
    }
}
