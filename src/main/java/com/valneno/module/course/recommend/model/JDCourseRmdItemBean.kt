/*
 * Holds one recommended course item, with prices stored as Long values and several flags as
 * nullable Ints. Two helpers derive display values: one from member_set, and one a learner label
 * from learn_no.
 */
package com.valneno.module.course.recommend.model

import com.valneno.smileback.common.utils.FormatUtil
import com.valneno.smileback.course.list.model.JDCoursePriceInfo

data class JDCourseRmdItemBean(
    val category_id: String? = null,
    val chapter_no: Int? = 0,
    val course_description: String? = null,
    val course_id: String? = null,
    val course_url: String?,
    val in_groupon: Int?,
    val index_image_url: String?,
    val max_price: Long?,
    val member_price: Long,
    var member_set: String?,
    var member_origin_price: Long = 0,//原价
    val price: Long?,
    val starting: Int?,
    val student_no: Int?,
    val tags: List<String>? = null,
    val learn_no: Int?,
    val starting_icon_url: String?,
    val diploma: Int?,
    val is_front_money: Int?,
    val learn_no_str: String,//学习人数
    val in_flash_sale: Int?,
    val flash_sale_price: Long?,
    val time_or_chapters: String?,
    var show_mark_price: Boolean? = false,
    var course_name: String?,
    val price_info: List<JDCoursePriceInfo>?,
) {
    /**
     * True only when member_set is exactly "1" or "2"; null or any other string gives false.
     */
    fun isMemberPrice(): Boolean = member_set == "1" || member_set == "2"
    fun learnNum(): String {
        // A learn_no of 100 or more, e.g. 1500, gives the play-count prefix plus FormatUtil's
        // thousands formatting; null or 99 gives the fixed new-item text.
        return if (learn_no != null && learn_no >= 100) {
            "播放量${FormatUtil.formatThousandOfNumber(learn_no)}"
        } else {
            "上新精品"
        }
    }
}
