/*
 * Holds the nullable data classes for the new appointment booking response: the expert, payment
 * details, errors, and bundles that pair this data with time, coupon and channel data for
 * first-time, renewal and coordination bookings. Two values are derived rather than stored. Expert
 * works out its supported counseling modes by a substring match of counseling_type against the
 * companion constants. PayInfo treats a positive quota as enterprise payment.
 */
package com.valneno.module.consult.appointment.platform.model

import com.valneno.module.common.coupon.model.JDCommonCouponData

/**
 * @Description: 新预约接口协议model
 */

data class JDCounselingNewData(
    val data: DataInner? = null,
    var timeData: JDCounselingTimeData? = null
) {
    /**
     * Both constants are matched as substrings of Expert.counseling_type, so a value containing
     * both words, e.g. "video,direct", counts as supporting both modes.
     */
    companion object {
        const val TYPE_VIDEO = "video"
        const val TYPE_DIRECT = "direct"
    }

    /**
     * Every field is mutable and starts as null, so callers can set each part on its own.
     */
    data class JDCounselingFirst(
        var newData: DataInner? = null,
        var timeInterval: JDCounselingTimeData.IntervalTime? = null,
        var timeData: JDCounselingTimeData? = null,
        var couponData: JDCommonCouponData? = null,
        var payInfo: PayInfo? = null,
        var timeShowFormat: String? = null,
        var channelInfo: JDCounselingChannelInfo? = null
    )

    data class JDCounselingRenew(
        var newData: DataInner? = null,
        var timeData: JDCounselingTimeData? = null,
        var counselingRenewConfirmData: JDCounselingRenewConfirmData? = null,
        var payInfo: PayInfo? = null,
        var channelInfo: JDCounselingChannelInfo? = null,
        var couponData: JDCommonCouponData? = null
    )

    data class JDCounselingCoordinate(
        var newData: DataInner? = null,
        var channelInfo: JDCounselingChannelInfo? = null
    )

    data class DataInner(
        val channel_no: String? = null,
        val expert: Expert? = null,
        val first_pay_counseling: Boolean? = null,
        val first_time: Boolean? = null,
        val new_order: Int? = null,
        val payment_type: String? = null,
        val relationship_type: Int? = null,
        val user_id: String? = null,
        val errors: Errors? = null
    )

    data class Expert(
        val avatar: String? = null,
        val cities: List<List<String>>? = null,
        val counseling_price: Long? = null,
        val counseling_type: String? = null,
        val crowds: List<String>? = null,
        val id: String? = null,
        val message_type: String? = null,
        val realname: String? = null,
        val settled_type: Int? = null,
        val title: String? = null
    ){
        // Gives "2" for video only and "1" for direct only, e.g. "video" gives "2". It gives null
        // both when both modes are supported and when neither is, so null alone does not tell
        // those cases apart.
        val supportTimeTypeId: String?
            get() = if (isSupportVideo() && isSupportDirect()) {
                null
            } else if (isSupportVideo()) {
                "2"
            } else if (isSupportDirect()) {
                "1"
            } else {
                null
            }

        fun isSupportVideo(): Boolean {
            // A null counseling_type makes the safe call yield null, and == true turns that into
            // false.
            return counseling_type?.contains(TYPE_VIDEO) == true
        }

        fun isSupportDirect(): Boolean {
            return counseling_type?.contains(TYPE_DIRECT) == true
        }

        // Matches exactly the first branch of supportTimeTypeId, where that property returns null.
        fun isSupportAll():Boolean{
            return isSupportVideo() && isSupportDirect()
        }
    }

    data class Errors(
        val message: String? = null,
        val path: String? = null
    )

    /**
     * Only count has no default, so every construction must pass it, even as null.
     */
    data class PayInfo(
        val channelId: String? = null,
        val csltEapPrice: Long? = null,
        val eapUser: Boolean? = null,
        val hasLockQuota: Boolean? = null,
        val hidePrice: Boolean? = null,
        val inEapService: Boolean? = null,
        val lockQuotaErrorMsg: String? = null,
        val payType: Int? = null,
        val quota: Int? = null,
        val absent: Int? = null,
        val absentText: String? = null,
        val quotaUseType: Int? = null,
        val supportEapPrice: Boolean? = null,
        val supportSelfPay: Boolean? = null,
        val count: Int?,
        val quotaNotEnoughHint: Boolean? = null,
        val quotaNotEnoughTips: QuotaNotEnoughTipVo? = null
    ) {
        /**
         * True only for a positive quota: quota 3 gives true, while null, 0 or a negative value
         * gives false. Flags such as eapUser and payType play no part.
         */
        val isEnterprisePay: Boolean
            get() = (quota != null && quota > 0)

        data class QuotaNotEnoughTipVo(
            val tips: String? = null,
            val desc: List<String>? = null
        )
    }
}
