/*
 * Holds a course's points ranking: overall entries and the current user's entry, a nested weekly
 * ranking, rule texts and first-on-list flags; only integral_page_url must be non-null.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseIntegralRank(
    val can_do: JDCourseCanDoData?,
    val current_user_rank: JDCourseCurrentUserRank?,
    val first_on_list: Boolean?,
    val in_top5: Boolean?,
    val items: List<JDCourseCurrentUserRank>?,
    val rule_detail: String?,
    val rule_text: String?,
    val show_more: Boolean?,
    val week_rank: JDCourseIntegralWeekRank?,
    val first_on_list_type: Int?,
    val first_on_list_text: String?,
    val integral_page_url: String
) {
    /**
     * Codes for first_on_list_type, spaced by ten.
     */
    companion object {
        const val TYPE_FIRST_NOT_IN_RANK = 0 // 不上榜
        const val TYPE_FIRST_ALL_IN_RANK = 10 // 总榜首次上榜
        const val TYPE_FIRST_WEEK_IN_RANK = 20 // 周榜首次上榜
    }
}
