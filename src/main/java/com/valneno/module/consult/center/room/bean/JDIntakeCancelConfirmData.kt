/*
 * Describes the cancel-confirmation page: an outcome flag with messages, an optional titled list
 * of content items, and coupon details.
 */
package com.valneno.module.consult.center.room.bean

/**
 * 取消确认页面数据模型
 */
data class JDIntakeCancelConfirmData(
    val success: Boolean? = null,
    val message: String? = null,
    val desc: String? = null,
    val cancelContent: CancelContent? = null,
    val couponInfo: CouponInfo?,
) {
    /**
     * 取消内容详情
     */
    data class CancelContent(
        val title: String? = null,
        val items: MutableList<ContentItem>? = null,
    )

    data class ContentItem(val type: String? = null, val content: String? = null) {
        companion object {
            /**
             * Item kinds are text codes, so type must hold exactly the string "1", "2" or "999" to
             * equal these constants.
             */
            const val TYPE_NORMAL = "1"
            const val TYPE_OTHER = "2"
            const val TYPE_SPACE = "999"
        }
    }

    /**
     * discountType has no default and cannot be null, unlike every other coupon field.
     */
    data class CouponInfo(
        val couponName: String? = null,
        val expiredStr: String? = null,
        val deductibleAmount: Long? = null,
        val discountType: Int,
        val expired: String?,
        val url: String?,
    )
}
