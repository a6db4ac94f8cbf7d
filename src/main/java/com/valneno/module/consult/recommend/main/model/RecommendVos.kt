/*
 * Holds one recommended counselor's data, all optional, and builds display text from it. The two
 * format methods build their text once and cache it in the matching var field. Later calls return
 * that cached text until the field is set to null or empty.
 */
package com.valneno.module.consult.recommend.main.model

import androidx.annotation.Keep

@Keep
data class RecommendVos(
    // 地址信息
    val cities: List<String>? = null,
    val rooms: List<String>? = null,
    /*费用信息*/
    var consultationPrice: Int? = null,
    var enterprisePrice: Int? = null,
    var eapAgreementPrice: Int? = null,
    val consultationType: String? = null,
    val introduction: String? = null,
    val channelLabel: String? = null,
    val certificate: List<String>? = null,
    val educationHistory: List<String>? = null,

    val id: String? = null,
    val identity: String? = null,
    val name: String? = null,
    val newVisitor: Int? = null,
    val recommendReason: List<String>? = null,
    val thumbUrl: String? = null,

    val consultationTime: String? = null,
    var status: String? = null,
    /*是否已关注*/
    var isFollowed: Boolean = false,
    var hasShips: Boolean = false,
    var formatAddressInfo: String? = null,
    var formatReason: String? = null,
    var firstReservationTimeFormat: String? = null,
    var formatListIndex: Int = -1,
    var selfListIndex: Int = 0,
    var isOverMatch: Boolean = false,
    /*是否可预约（助理页推荐卡由咨询师状态接口填入）*/
    var available: Boolean = false,
    /*咨询师详情链接*/
    val link: String? = null,
    val realName: String? = null,
) {
    /**
     * Maps the three known type codes to labels. Null or any other code gives an empty string.
     */
    fun formatConsultationType(): String {
        return when (consultationType) {
            "video" -> "视频咨询"
            "offline" -> "面对面咨询"
            "offlineOrVideo" -> "面对面/视频"
            else -> ""
        }
    }

    fun formatAddressInfo(): String? {
        // An empty cached value counts as not cached, so having no cities rebuilds the text on
        // every call.
        if (formatAddressInfo.isNullOrEmpty()) {
            val addressInfo = StringBuilder()
            if (cities != null) {
                for ((index, city) in cities.withIndex()) {
                    if (city.isNotEmpty()) {
                        if (addressInfo.isNotEmpty()) addressInfo.append("/")
                        // From each comma-separated city entry, takes the second-to-last part when
                        // there are more than three parts, otherwise the last part. For example,
                        // "a,b,c,d" gives "c" and "a,b" gives "b".
                        val split = city.split(",")
                        if (split.size > 3) addressInfo.append(split[split.size - 2])
                        else addressInfo.append(split[split.size - 1])
                        // Adds the room at the same index after a space, so cities ["x,y"] with
                        // rooms ["R1"] gives "y R1". Entries are joined with "/".
                        if (rooms.isNullOrEmpty()) continue
                        if (rooms.size > index) {
                            val room = rooms[index]
                            if (room != null) {
                                addressInfo.append(" ").append(room)
                            }
                        }
                    }
                }
            }
            formatAddressInfo = addressInfo.toString()
        }
        return formatAddressInfo
    }

    fun formatRecommendReason(): String? {
        // Joins the reasons one per line. A null or empty list leaves formatReason unchanged,
        // possibly null.
        if (formatReason.isNullOrEmpty()) {
            if (!recommendReason.isNullOrEmpty()) {
                val reasonBuilder = StringBuilder()
                for (reason in recommendReason) {
                    if (reasonBuilder.isNotEmpty()) reasonBuilder.append("\n")
                    reasonBuilder.append(reason)
                }
                formatReason = reasonBuilder.toString()
            }
        }
        return formatReason
    }
}
