/*
 * Holds one recommended course from search results, with nearly all fields nullable and most
 * defaulting to null, so partly filled data can still build it. Prices are Long values, and
 * showTagList and resultIndex are var, so they can be set after creation.
 */
package com.valneno.module.search.bean

import com.valneno.smileback.course.list.model.JDCoursePriceInfo

data class JDCourseSearchRmdEntity(
    val course_description: String? = null,
    val course_id: String? = null,
    val course_name: String? = null,
    val course_url: String? = null,
    val diploma: Int? = null,//	0 单门课程, 1 体系课程, 2 留学学位课程
    val id: Int? = null,
    val in_groupon: Int? = null,//	0 未拼团	1 在拼团
    val index_image_url: String? = null,
    val long_course: Int? = null,//是否长期有效
    val max_price: Long? = null,
    val member_origin_price: Long? = null,
    val member_price: Long? = null,
    val member_set: String? = null,
    val price: Long? = null,
    val show_icon: Int? = null,
    val tags: List<String>? = null,
    val time_or_chapters: String? = null,
    val learn_no: Int?,
    val learn_no_str: String?,
    var showTagList: MutableList<JDCourseSearchCourseShowTag>? = null, //用来展示的标签列表
    var resultIndex: Int? = 0,//用于埋点排序
    val is_front_money: Int?,//是否是诚意金 1 是， 0 否
    val in_flash_sale: Int?,//是否在特卖 1 是，0 否
    val flash_sale_price: Long?,//特卖价格
    val price_info: List<JDCoursePriceInfo>?,//老生价格列表
    val stage_tags: List<String>? = null//阶段标签
) {
    //是否会员价
    fun isMemberPrice(): Boolean {
        // Only member_set values "1" and "2" count as member pricing; null, "0" or any other
        // string gives false.
        return member_set == "1" || member_set == "2"
    }
}
