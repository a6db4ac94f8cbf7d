/*
 * Holds one course entry for the member center, with its display fields, member and original
 * prices, and a member_set category that isFree compares against the companion constants.
 */
package com.valneno.module.member.center.model

class JDMemberCenterCourseData {

    var course_id: String? = null
    var course_name: String? = null
    var course_description: String? = null
    var index_image_url: String? = null
    var course_url: String? = null

    /*
    * 会员价格
    * */
    var member_price = 0L

    /*
    * 原价
    * */
    var member_origin_price = 0L

    /*
    * 会员专题类型
    * 0:空
    * 1: 会员-专题
    * 2: 会员-免费课
    * */
    var member_set: String? = null

    /*
    * 普通会员-根据type的类型获取课程时长
    * audio- 3'30"
    * video- 3:25:33
    * camp- 12章
    * */
    var time_or_chapters: String? = null

    /**
     * True only when member_set equals "2"; null, "0" and "1" all give false.
     */
    fun isFree(): Boolean {
        return member_set == TYPE_FREE
    }

    companion object {
        const val TYPE_SPECIAL = "1"
        const val TYPE_FREE = "2"
    }
}
