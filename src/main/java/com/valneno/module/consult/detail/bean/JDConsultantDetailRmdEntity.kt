/*
 * Holds one recommended consultant's display fields as nullable strings, and maps the raw
 * consultation_type code to a Chinese label.
 */
package com.valneno.module.consult.detail.bean

/**
 * 咨询师推荐
 */
data class JDConsultantDetailRmdEntity(
    val avatar: String? = null,
    val consultation_type: String? = null,
    val expert_title: String? = null,
    val id: String? = null,
    val location: String? = null,
    val price: String? = null,
    val realname: String? = null,
    val summary: List<String>? = null,
    val summaryString: String? = null,
    val total_counselings_times: String? = null
) {
    fun formatConsultationType(): String? {
        // Matching is exact and case-sensitive, so null or an unlisted code such as "Video"
        // returns null instead of a label.
        return when (consultation_type) {
            "video" -> "视频咨询"
            "offlineOrVideo" -> "面对面/视频咨询"
            "offline" -> "面对面咨询"
            else -> null
        }
    }
}
