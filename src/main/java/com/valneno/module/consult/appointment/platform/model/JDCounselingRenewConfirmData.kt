/*
 * Holds the state of the renew-consultation confirmation page: teacher and pay info, time data,
 * the typed rows the page shows, and the chosen time slots. canSelectMore checks selectTimes
 * against reservedMaxCount to decide whether another slot may be picked.
 */
package com.valneno.module.consult.appointment.platform.model

import com.valneno.module.common.coupon.model.JDCommonCouponItemData

/**
 * 再次咨询 确认信息
 */
data class JDCounselingRenewConfirmData(
    val newData: JDCounselingNewData.DataInner?, // 新逻辑老师信息
    val reserved: Boolean, // "是否选择该老师，选择时间"
    val payInfo: JDCounselingNewData.PayInfo?, // 老师信息，需要取其中的券列表
    val timeData: JDCounselingTimeData?, // 时间信息
    val list: MutableList<JDCounselingRenewMultiEntity>,  // 页面展示内容
    val selectTimes: MutableList<JDCounselingTimeData.IntervalTime>?, // 选择的时间列表
    val reservedMaxCount: Int // 大于0时，为可选择时间数量的上限

) {
    /**
     * One row of the page; type holds one of the companion tags, and every other field defaults to
     * null.
     */
    data class JDCounselingRenewMultiEntity(
        val type: String,
        val reserved: Boolean? = null, // "是否选择该老师，选择时间"
        val intervalTime: JDCounselingTimeData.IntervalTime? = null,
        val expert: JDCounselingNewData.Expert? = null,
        val payInfo: JDCounselingNewData.PayInfo? = null,
        var selectCoupon: JDCommonCouponItemData? = null,
        var isBestCoupon: Boolean? = null,
        var couponsSize: Int? = null // 老师拥有的咨询券数量

    ) {

        /**
         * Row type tags matched against type.
         */
        companion object {
            const val TYPE_EXPERT = "expert"

            const val TYPE_INTERVAL = "interval"

            const val TYPE_COUPON = "coupon"

            const val TYPE_SELECT_MORE = "more"

            const val TYPE_BOTTOM_TIP = "tip"

            const val TYPE_BOTTOM_SPACE = "space"

        }

    }

    fun canSelectMore(): Boolean {
        if (reservedMaxCount > 0) {
            // A null selectTimes counts as zero; with reservedMaxCount 3, two chosen slots give
            // true and three give false.
            if ((selectTimes?.size ?: 0) >= reservedMaxCount) {
                return false
            }
        }
        // A reservedMaxCount of zero or less means no upper limit.
        return true
    }

}
