/*
 * Holds the member-centre open status and derives membership checks from the openStatus code. Each
 * check compares openStatus with the companion codes, and isOpened and isMemberOrOldBoy combine
 * those checks.
 */
package com.valneno.module.member.center.model

import java.io.Serializable

class JDMemberCenterStatusData : Serializable {
    /**
     * The default "1" matches no check, so a fresh instance is not a member, not expired and not
     * halted.
     */
    var openStatus: String? = STATUS_NORMAL
    var priceRestoreAlarm: Boolean = false
    var saveAmount: Long = 0
    var oldBoyStatus: Boolean? = false
    var ifShow: Boolean = false

    var daysRemaining: Int = 0

    // "1" means the renew button is shown
    var isShowButton: String? = null

    /**
     * 是否开通了会员（包括会员、会员过期）
     */
    fun isOpened(): Boolean {
        return isMember() || isMemberExpire()
    }

    /**
     * 是否为旧会员
     */
    fun isOldBoy(): Boolean {
        // A null oldBoyStatus counts as not an old member.
        return oldBoyStatus == true
    }

    /**
     * 是否为会员（包括正常状态和到期提醒）
     */
    fun isMember(): Boolean {
        // Codes "2" and "3" both count, so a membership about to end is still a membership.
        return openStatus == STATUS_MEMBER || openStatus == STATUS_MEMBER_DUE_SOON
    }

    /**
     * 是否为会员或旧会员
     */
    fun isMemberOrOldBoy(): Boolean {
        return isMember() || isOldBoy()
    }

    /**
     * 是否为会员过期
     */
    fun isMemberExpire(): Boolean {
        return openStatus == STATUS_MEMBER_EXPIRE
    }

    /**
     * 是否为停售会员
     */
    fun isHaltSale(): Boolean {
        return openStatus == STATUS_HALT_SALE
    }

    fun isRenewFor2Times(): Boolean {
        // Only the exact string "1" is true, and null is false.
        return isShowButton == "1"
    }

    companion object {
        const val STATUS_HALT_SALE = "0"
        const val STATUS_NORMAL = "1"
        const val STATUS_MEMBER = "2"
        const val STATUS_MEMBER_DUE_SOON = "3"
        const val STATUS_MEMBER_EXPIRE = "4"
    }
}
