/*
 * Models one recommended course with its prices, counts and flags, and derives a play-count label
 * and a member-price check from those fields.
 */
package com.valneno.module.course.recommend.model

import com.valneno.smileback.common.utils.FormatUtil

/**
 *     课程推荐数据
 */

data class JDRecommendCourseList(
        val chapter_no: Int?,
        val course_description: String?,
        val course_id: String?,
        val course_name: String?,
        val course_url: String?,
        val in_groupon: Int?,
        val index_image_url: String?,
        val max_price: Long?,
        val member_price: Int,
        var member_set: String?,
        val price: Long?,
        val starting: Int?,
        val student_no: Int?,
        val tags: MutableList<String>? = null,
        val learn_no:Int? ,
        val starting_icon_url: String?,
        val is_front_money: Int?,
        val learn_no_str:String?,
        val in_flash_sale: Int?,   // 是否为限时抢购课程 1是 0否
        val flash_sale_price: Long?    // 限时抢购价格
) {
    fun learnNum(): String {
        // Null or below 100 gives the new-course label, so learn_no 99 yields 上新精品, while 1500
        // yields 播放量 followed by FormatUtil's formatting of 1500.
        return if (learn_no != null && learn_no >= 100) {
            "播放量" + FormatUtil.formatThousandOfNumber(learn_no)
        } else {
            "上新精品"
        }
    }

    fun isMemberPrice(): Boolean {
       // Only the strings "1" and "2" count as member pricing; null or any other value returns
       // false.
       return this.member_set == "1" || this.member_set == "2"
    }
}
