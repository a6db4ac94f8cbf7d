/*
 * Holds one course's listing data, mostly nullable, and works out from member_set whether member
 * pricing applies.
 */
package com.valneno.smileback.course.list.model

data class RecordList(
    val course_description: String?,
    val course_name: String?,
    val course_url: String?,
    val in_groupon: Int?,
    val index_image_url: String?,
    val price: Long?,
    val show_icon: Int?,
    val time_or_chapters: String?,
    val course_id: String?,
    val id: String?,
    val long_course: String?,
    var icon: JDCourseIcon?,
    val max_price: Long?,
    val member_price: Long,
    val member_origin_price: Long,
    var member_set: String?,
    val tags: List<String>? = null,
    val diploma: Int?,
    val is_front_money: Int?,
    val in_flash_sale: Int?,
    val flash_sale_price: Long?,
    val price_info: List<JDCoursePriceInfo>?
) {
    /**
     * True only for exactly "1" or "2". Null, any other string, or padded text gives false. Since
     * member_set is a var, the result can change after construction.
     */
    fun isMemberPrice(): Boolean {
        return member_set == "1" || member_set == "2"
    }

}
