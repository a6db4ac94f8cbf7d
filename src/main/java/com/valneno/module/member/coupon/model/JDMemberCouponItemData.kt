/*
 * Holds one coupon record; useStatus starts at TYPE_DEFAULT, one of three string codes.
 */
package com.valneno.module.member.coupon.model

class JDMemberCouponItemData {

    companion object {
        /**
         * The codes are strings to fit the nullable String type of useStatus.
         */
        const val TYPE_DEFAULT = "0"
        const val TYPE_USED = "1"
        const val TYPE_EXPIRED = "2"
    }

    var interestRecordId: String? = null

    var title: String? = null

    var subtitle: String? = null

    var validPeriod: Int = 0

    var expireTime: Long = 0

    var useStatus: String? = TYPE_DEFAULT

}
