/*
 * Holds one course footprint entry and derives its display state from crsProductStatus. That state
 * is a badge drawable for light and dark themes, a gray flag and an unpublished flag, all keyed on
 * the status codes in the companion object.
 */
package com.valneno.module.mine.footprint.model

import com.valneno.smileback.R

class JDMineFootprintCourseData(
    val detailBean: JDMineFootprintDetailData?,
    val crsName: String?,
    val crsImg: String?,
    val crsPrice: Long,
    val crsStatus: String?,
    val crsProductStatus: String?,
    val crsLinkUrl: String?,
    val crsPriceText: String?,
    val crsPriceSuffix: String?
) {
    val statusImageLight: Int
        get() {
            // On-sale, null and unknown codes fall to 0, so only the three not-for-sale states get
            // a badge.
            return when (crsProductStatus) {
                STATUS_UNPUBLISHED -> R.drawable.jd_mine_footprint_course_wfb_light
                STATUS_SELL_OUT -> R.drawable.jd_mine_footprint_course_ysq_light
                STATUS_OFF_THE_SHELF -> R.drawable.jd_mine_footprint_course_yxj_light
                else -> 0
            }
        }

    val statusImageDark: Int
        get() {
            return when (crsProductStatus) {
                STATUS_UNPUBLISHED -> R.drawable.jd_mine_footprint_course_wfb_dark
                STATUS_SELL_OUT -> R.drawable.jd_mine_footprint_course_ysq_dark
                STATUS_OFF_THE_SHELF -> R.drawable.jd_mine_footprint_course_yxj_dark
                else -> 0
            }
        }

    fun isGray(): Boolean {
        // Any code but "1" is gray, including null, so a missing status shows the item as
        // unavailable.
        return crsProductStatus != STATUS_ON_SALE
    }

    fun isUnpublished(): Boolean {
        return crsProductStatus == STATUS_UNPUBLISHED
    }

    companion object {
        const val STATUS_UNPUBLISHED = "0"
        const val STATUS_ON_SALE = "1"
        const val STATUS_SELL_OUT = "2"
        const val STATUS_OFF_THE_SHELF = "3"
    }
}
