/*
 * Holds one recommended course item and turns its raw fields into display decisions: member
 * pricing, the diploma flag, a learner-count label, a tracking id and a millisecond countdown. The
 * two body properties are outside the constructor, so data-class equality, copy and toString
 * ignore them.
 */
package com.valneno.module.course.recommend.model

import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.list.model.JDCoursePriceInfo

data class JDCourseRecommendPageData(
    val chapter_no: Int?,
    val course_description: String?,
    val course_id: String?,
    val course_name: String?,
    val course_url: String?,
    val in_groupon: Int?,
    val index_image_url: String?,
    val max_price: Long?,
    val member_price: Long,
    var member_set: String?,
    val price: Long?,
    val starting: Int?,
    val student_no: Int?,
    val stage_tags: List<String>? = null,
    val tags: List<String>? = null,
    val learn_no: Int?,
    val starting_icon_url_v2: String?,
    val diploma: Int?,
    val is_front_money: Int?,
    val category_id: String?,
    val learn_no_str: String?,
    val in_flash_sale: Int?,
    val flash_sale_price: Long?,
    val time_or_chapters: String?,
    val price_info: List<JDCoursePriceInfo>?,
    val behavior_tag: String? = null,
    val behavior_type: String? = null,
    val start_time_str: String?,
    val show_icon: String?,
    val new_icon_url: String?,
    val starting_icon_url: String?,
    val new_icon_url_v2: String?,
    val today_start_icon: String?,
    val corner_mark: String?,
    val start_time_countdown: Long,
) {

    var localFlashEndTime: Long = 0

    var alreadyRefreshApi: Boolean = false

    fun isMemberPrice(): Boolean {
        // Either "1" or "2" counts as member pricing; null or any other value gives false.
        return member_set == "1" || member_set == "2"
    }

    fun hasDiploma(): Boolean = this.diploma == 1

    fun learnNum(): String {
        // A null learn_no or a count under 100 shows the fixed label, so 99 gets the label and 100
        // gets the formatted count.
        return if (this.learn_no != null && this.learn_no >= 100) {
            "播放量" + FormatUtil.formatThousandOfNumber(this.learn_no)
        } else {
            "上新精品"
        }
    }

    fun trackerItemId(): String? {
        // A null, empty or whitespace-only course_id falls back to course_url, which may itself be
        // null.
        if (this.course_id.isNullOrBlank()) {
            return this.course_url
        }
        return this.course_id
    }

    fun isNeedTimer(): Boolean {
        // A zero or negative countdown needs no timer.
        return openStartTime() > 0
    }

    fun openStartTime(): Long {
        // Scales the countdown by 1000, so 90 becomes 90000.
        return start_time_countdown * 1000
    }

}
