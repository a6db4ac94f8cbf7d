/*
 * Holds one course operation entry and derives display state from its numeric type, status and
 * prop fields. The live checks pair type 2 with a status: 2 for the booking notice and 3 for
 * living. The in-living checks also split by prop and require a non-empty content_url. The text
 * helpers return an empty string when no case matches.
 */
package com.valneno.module.course.main.model

import com.open.qskit.utils.DateUtils

data class JDCourseOperationData(
    val img: String? = null,
    val content_img: String? = null,
    val link: String? = null,
    var type: Int?,
    val content: String?,
    val color_text: String?,
    val color_key: String?,
    val time: Long?,
    var extra: String? = null,
    var status: Int?,
    val prop: Int?,
    var content_url: String?,
    var subscribed: Boolean?,
    val img_arrow: String?,
    val end_time: Long?  //结束时间
) {
    fun isLive() = (type == 2)

    fun isBrand() = (type == 1)

    fun inLivingHorizontal(): Boolean {
        // For example, type 2, status 3 and prop 1 with a null content_url still returns false.
        if (type == 2 && status == 3 && prop == 1 && content_url.isNullOrEmpty().not()) {
            return true
        }
        return false
    }

    fun inLivingVertical(): Boolean {
        if (type == 2 && status == 3 && prop == 2 && content_url.isNullOrEmpty().not()) {
            return true
        }
        return false
    }

    fun liveNotice(): Boolean {
        return type == 2 && status == 2
    }

    fun isLiving(): Boolean {
        return type == 2 && status == 3
    }

    /**
     * 标题后面的时间
     */
    fun liveTitleDate(): String {
        var datetime = ""
        // A null, zero or negative time leaves the label empty.
        if (time != null && time > 0) {
            datetime = DateUtils.liveStartTimeFormat(time).toString()
        }
        return datetime
    }

    /**
     *  预约按钮
     */
    fun liveButtonStr(): String {
        // Status alone decides this, whatever the type, and a null subscribed counts as not
        // booked.
        if (status == 2) {
            return if (subscribed == true) {
                "已预约"
            } else {
                "去预约"
            }
        }

        return ""
    }

    fun typeName() = when (type) {
        1 -> "brand_publicity"
        2 -> "live"
        4 -> "seckill"
        5 -> "general_activities"
        6 -> "group_purchase"
        else -> ""
    }

    /**
     * Type 1 has a name but no ops id, so it falls through to the empty string.
     */
    fun typeOpsId() = when (type) {
        2 -> "ops_2070"
        4 -> "ops_2065"
        5 -> "ops_2067"
        6 -> "ops_2066"
        else -> ""
    }

}
